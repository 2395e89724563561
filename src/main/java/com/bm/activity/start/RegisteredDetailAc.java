/*
 * Second registration step: it takes the phone number that RegisteredAc passes in the "phone"
 * extra, collects a name, a sex and a password typed twice, and submits them as one request tagged
 * 13. onCreate binds the views, reads the extra through getData, then wires the commit button in
 * init. onClick validates the input before edit builds the request. The inherited onSuccess closes
 * the screen on a tag-13 reply, while onFail adds no handling of its own.
 */
package com.bm.activity.start;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 注册页面第二步
 */
public class RegisteredDetailAc extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.ed_registerd_name)
    EditText ed_registerd_name;  //名字
    @Bind(R.id.rb_boy)
    RadioButton rb_boy;          //  性别-男
    @Bind(R.id.rb_girl)
    RadioButton rb_girl;         //  性别-女
    @Bind(R.id.ed_registerd_pwd)
    EditText ed_registerd_pwd;  //密码
    @Bind(R.id.ed_registerd_pwd_again)
    EditText ed_registerd_pwd_again; //  确认密码
    @Bind(R.id.tv_registered_commit)
    TextView tv_registered_commit;                //  确认注册

    /**
     * Filled only from the launching intent; it stays null if the extra is absent and is sent
     * unchanged as "telephone".
     */
    private String phone; //手机号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_registered_detail);
        ButterKnife.bind(this);
        getData();
        init();
    }

    private void getData(){
        if(getIntent()!=null){
            phone = getIntent().getStringExtra("phone");
            Log.e("huy","注册手机号="+phone);
        }
    }

    private void init(){
        tv_center.setText("注册");
        tv_registered_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_registered_commit: //注册
                // All three fields must be non-empty after trimming, and both passwords must match
                // after trimming; "abc " and "abc" count as equal, while "abc" and "abd" show the
                // mismatch toast.
                if (ed_registerd_name.getText().toString().trim().length() > 0
                        && ed_registerd_pwd.getText().toString().trim().length() > 0
                        && ed_registerd_pwd_again.getText().toString().trim().length() > 0) {
                    String pwd1 = ed_registerd_pwd.getText().toString().trim();
                    String pwd2 = ed_registerd_pwd_again.getText().toString().trim();
                    if (pwd1.equals(pwd2)) {
                        edit();
                    } else {
                        toast("密码不一致");
                    }
                } else {
                    toast("请输入用户名和密码");
                }
                break;
            default:
                break;
        }
    }

    private void edit(){
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("telephone",phone);
            map.put("name",ed_registerd_name.getText().toString().trim());
            // Any state in which the boy button is not checked, including neither button being
            // checked, sends "2".
            if(rb_boy.isChecked()){
                map.put("sex","1");  //  1 男  2女
            }else{
                map.put("sex","2");  //  1 男  2女
            }
            map.put("password",ed_registerd_pwd.getText().toString().trim());
            Type t = new TypeToken<BaseModel<?>>(){}.getType();
            // Tag 13 is the value onSuccess and onFail match on.
            BaseAsyncTask<?> asyncTask = new BaseAsyncTask<>(this, t, 13);
            asyncTask.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            case 13: //  注册
                // RegisteredAc has already finished itself before opening this screen, so
                // finishing here leaves neither registration step on the back stack.
                finish();
                break;
        }
    }

    @Override
    public void onFail(BaseModel res) {
        super.onFail(res);
        switch (res.getInfCode()) {
            case 13: //  注册
                break;
        }
    }
}
