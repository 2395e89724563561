/*
 * Lets the logged-in user change their nickname. onCreate sets the layout, binds the input and
 * turns the title bar's right text into a save button. A save tap checks the trimmed name's length
 * and then calls changeName, which posts the user id and name under code 17. onSuccess answers
 * code 17 with a success toast and closes the screen.
 */
package com.bm.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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

public class ChangeNameAc extends BaseActivity implements View.OnClickListener
{
    @Bind(R.id.ed_change_name)
    EditText ed_change_name;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_change_name);
        ButterKnife.bind(this);
        setTitleName("更改昵称");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        tv_right.setOnClickListener(this);
        init();
    }

    /**
     * Sends the trimmed text, the same value the length check in onClick measured, together with
     * the current user's id.
     */
    private void changeName()
    {
        if (NetworkUtil.CheckConnection(this)) {

            HashMap<String, Object> map = new HashMap<>();

            map.put("userId",getUserData().getUserId());
            map.put("name",ed_change_name.getText().toString().trim());

            Type t = new TypeToken<BaseModel<?>>() {
            }.getType();
            BaseAsyncTask<?> task = new BaseAsyncTask(this, t,17);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }

    private void init()
    {

    }

    @Override
    public void onSuccess(BaseModel res)
    {
        // The base handling runs first; only code 17 is handled here, so other codes leave the
        // screen open.
        super.onSuccess(res);
        switch (res.getInfCode()){
            case 17:
                toast("修改成功");
                // Closing the screen is the only step after a successful save, so any screen
                // showing the name must reload it itself.
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){

            case R.id.tv_right:
                // The check counts the trimmed text that the request sends, so 1 to 9 characters
                // pass.
                if(ed_change_name.getText().toString().trim().length()>0&&ed_change_name.getText().toString().trim().length()<10){
                    changeName();
                }else {
                    toast("请输入正确昵称");
                }
                break;
        }
    }
}
