/*
 * First step of registration: the user enters a phone number, requests a verification code, types
 * it and, with the agreement box checked, has the code checked before moving on to
 * RegisteredDetailAc. Clicks route through onClick, where getCode and equalsCode send background
 * requests tagged 11 and 12. The inherited onSuccess and onFail callbacks switch on that tag to
 * react. A Handler-driven countdown in runnableNum shares the number field with the click handler,
 * and is stopped on a send failure and in onDestroy.
 */
package com.bm.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.base.BaseActivity;
import com.bm.bean.ApplyListBean;
import com.bm.bean.HotLessonBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.util.VerifyUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 注册界面的第一步
 */
public class RegisteredAc extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.ed_registerd_phone)
    EditText ed_registerd_phone;       //  输入手机号码
    @Bind(R.id.rl_login_clear)
    RelativeLayout rl_login_clear;     //  清除手机号码
    @Bind(R.id.ed_registerd_pwd)
    EditText ed_registerd_pwd;         //  输入验证码
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;             //  获取验证码
    @Bind(R.id.tv_registered_need)
    TextView tv_registered_need;
    @Bind(R.id.cb_registered)
    CheckBox cb_registered;            //  同意并阅读状态
    @Bind(R.id.tv_registered_next)
    TextView tv_registered_next;

    /**
     * Last value of the "isOk" preference read in onResume; only "1" has an effect.
     */
    String isOk;

    /**
     * Seconds left in the resend countdown; reset to 60 on each code request and decremented by
     * runnableNum.
     */
    private int number = 60;
    Handler handlerNum = new Handler();
    /**
     * Each run shows the current count and reschedules itself one second later until number drops
     * below zero; starting at 60, the label shows 60 down to 0, and the following tick re-enables
     * the button with the resend text.
     */
    Runnable runnableNum = new Runnable() {
        @Override
        public void run() {
            if(number >= 0){
                tv_get_code.setText(String.valueOf(number--)+"秒");
                handlerNum.postDelayed(this,1000);
            }else{
                tv_get_code.setClickable(true);
                tv_get_code.setText("重新发送");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_registered);
        ButterKnife.bind(this);
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed: "1" checks the box and is overwritten with "2", so a later resume
        // does nothing unless the flag is set back to "1".
        isOk = PreferencesUtil.getStringPreferences(this, "isOk");
        if("1".equals(isOk)) {
            cb_registered.setChecked(true);
            PreferencesUtil.setPreferences(this, "isOk", "2");
        }
    }

    private void init(){
        // The agreement box starts checked, so the next step is allowed unless the user unchecks
        // it.
        cb_registered.setChecked(true);
        tv_center.setText("注册");
        rl_login_clear.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        tv_registered_need.setOnClickListener(this);
        tv_registered_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_login_clear: //  清空手机号码栏
                ed_registerd_phone.setText("");
                break;
            case R.id.tv_get_code:   //  获取验证码
                // Only a number that passes VerifyUtil.isMobileNO starts the countdown and sends
                // the request; the button is made unclickable first so it is not pressed again
                // while counting.
                if (VerifyUtil.isMobileNO(ed_registerd_phone.getText().toString().trim())) {
                    //  开始计时
                    tv_get_code.setClickable(false);
                    // Resetting before posting matters after an earlier countdown has ended:
                    // number would otherwise start at -1, and the first tick would restore the
                    // resend label at once.
                    number = 60;
                    handlerNum.postDelayed(runnableNum, 1000);
                    getCode();
                } else {
                    ToastUtil.showShort(this,"手机号码格式不正确");
                }
                break;
            case R.id.tv_registered_need: // 注册协议
                Intent needIntent = new Intent(this,RegisteredNeedAc.class);
                startActivity(needIntent);
                break;
            case R.id.tv_registered_next: //  验证码
                // Next requires a non-empty phone, a non-empty code and the agreement box checked;
                // every failing case, including an unchecked box, shows the same prompt.
                if(ed_registerd_phone.getText().toString().length()>0
                        &&ed_registerd_pwd.getText().toString().length()>0
                        &&cb_registered.isChecked()){
                    equalsCode();
                }else{
                    toast("请输入验证码");
                }
                break;
            default:
                break;
        }
    }

    /**
     *  获取验证码
     */
    private void getCode(){
        // Sends the trimmed phone with code type "2" under tag 11. When offline no request goes
        // out, but the countdown already started by onClick keeps running.
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("telephone", ed_registerd_phone.getText().toString().trim());
            map.put("codeType","2");
            Type t = new TypeToken<BaseModel<?>>(){}.getType();
            BaseAsyncTask<?> asyncTask = new BaseAsyncTask<>(this, t, 11);
            asyncTask.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }

    /**
     *  验证 验证码是否一致
     */
    private void equalsCode(){
        // Sends the phone and the entered code under tag 12; a successful reply makes onSuccess
        // open the detail step.
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("telephone", ed_registerd_phone.getText().toString().trim());
            map.put("code", ed_registerd_pwd.getText().toString().trim());
            Type t = new TypeToken<BaseModel<ApplyListBean<HotLessonBean>>>(){}.getType();
            BaseAsyncTask<ApplyListBean<HotLessonBean>> asyncTask = new BaseAsyncTask<>(this, t, 12);
            asyncTask.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        // The cases match the tags passed to BaseAsyncTask in getCode (11) and equalsCode (12).
        switch (res.getInfCode()) {
            case 11: //  获取验证码
                toast("发送成功");
                // The last six characters of the returned object's text are copied into the code
                // field; for example, a string ending in "123456" fills in "123456".
                if (res.getObject() != null) {
                    String str = res.getObject().toString();
                    ed_registerd_pwd.setText(str.substring(str.length()-6,str.length()));
                }
                break;
            case 12: //  验证码是否一致
                // The trimmed phone goes out as the "phone" extra that RegisteredDetailAc reads,
                // and this screen finishes so that Back does not return to it.
                Intent intent = new Intent(this,RegisteredDetailAc.class);
                intent.putExtra("phone",ed_registerd_phone.getText().toString().trim());
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onFail(BaseModel res) {
        super.onFail(res);
        switch (res.getInfCode()) {
            case 11: //  获取验证码
                toast("发送失败，请再次尝试");
                // Stops the countdown and restores the button at once, so the user can retry
                // without waiting.
                handlerNum.removeCallbacks(runnableNum);
                tv_get_code.setClickable(true);
                tv_get_code.setText("重新发送");
                break;
            case 12: //  验证码是否一致
                toast("失败");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback before teardown keeps runnableNum from touching views
        // after the activity is gone.
        handlerNum.removeCallbacks(runnableNum);
        super.onDestroy();
    }
}
