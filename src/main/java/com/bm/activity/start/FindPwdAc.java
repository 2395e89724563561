/*
 * Recovers a password in three network steps: send an SMS code, check that code with the server,
 * then set the new password. onClick checks the phone format, then disables the resend button,
 * starts a one-second countdown and calls getCode (request 11). The OK button checks that all four
 * fields are filled and calls equalsCode (request 12). Replies come back through onSuccess or
 * onFail and are dispatched on the request code. A successful 12 compares the two password entries
 * and only then calls changePwd (request 15), whose success closes the screen. The countdown
 * runnable shares number and the button state with onFail, which resets both when sending fails.
 */
package com.bm.activity.start;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.base.BaseActivity;
import com.bm.bean.ApplyListBean;
import com.bm.bean.HotLessonBean;
import com.bm.bean.UserBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.ToastUtil;
import com.bm.util.VerifyUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 找回密码
 */
public class FindPwdAc extends BaseActivity implements View.OnClickListener {

  @Bind(R.id.ed_find_pwd_phone)
  EditText  ed_find_pwd_phone;
  @Bind(R.id.ed_find_pwd_code)
  EditText  ed_find_pwd_code;
  @Bind(R.id.tv_find_pwd_get_code)
  TextView  tv_find_pwd_get_code;
  @Bind(R.id.ed_find_pwd_pwd)
  EditText  ed_find_pwd_pwd;
  @Bind(R.id.ed_find_pwd_pwd_again)
  EditText  ed_find_pwd_pwd_again;
  @Bind(R.id.tv_find_pwd_ok)
  TextView  tv_find_pwd_ok;

  /**
   * Seconds left on the resend countdown. The runnable decrements it, and both the runnable and
   * onFail reset it to 60.
   */
  private int number = 60;
  Handler     handlerNum;
  Runnable    runnableNum;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    contentView(R.layout.ac_find_pwd);

    ButterKnife.bind(this);

    init();

    handlerNum = new Handler();
    runnableNum = new Runnable() {
      @Override
      public void run() {
        // Trace from 60: the button shows 60秒, then 59秒 and so on down to 0秒, one second apart,
        // leaving number at -1. On the next tick the else branch re-enables the button and resets
        // number to 60, ending the chain because nothing is reposted.
        if (number >= 0) {
          tv_find_pwd_get_code.setText(String.valueOf(number--) + "秒");
          handlerNum.postDelayed(this, 1000);
        } else {
          tv_find_pwd_get_code.setClickable(true);
          tv_find_pwd_get_code.setText("重新发送");
          number = 60;
        }
      }
    };
  }

  private void init() {
    tv_center.setText("找回密码");

    tv_find_pwd_get_code.setOnClickListener(this);
    tv_find_pwd_ok.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_find_pwd_get_code:
        if (!VerifyUtil.isMobileNO(ed_find_pwd_phone.getText().toString().trim())) {
          ToastUtil.showShort(this, "手机号码格式不正确");
        } else {
          // The button is disabled before the runnable is posted so taps during the countdown
          // cannot start another countdown chain. The runnable or onFail re-enables it.
          tv_find_pwd_get_code.setClickable(false);
          handlerNum.postDelayed(runnableNum, 1000);

          getCode();
        }
        break;
      case R.id.tv_find_pwd_ok:
        // Only emptiness is checked here. The password match is checked later, in onSuccess case
        // 12, after the server has accepted the code.
        if (ed_find_pwd_phone.getText().length() > 0 && ed_find_pwd_pwd.getText().length() > 0
            && ed_find_pwd_code.getText().length() > 0
            && ed_find_pwd_pwd_again.getText().length() > 0) {

          equalsCode();
        } else {
          toast("请正确输入");
        }
        break;
    }
  }

  /**
   * 修改密码
   */
  private void changePwd() {
    if (NetworkUtil.CheckConnection(this)) {
      String name = ed_find_pwd_phone.getText().toString().trim();
      String pwd = ed_find_pwd_pwd.getText().toString().trim();

      HashMap<String, Object> map = new HashMap<String, Object>();
      // The account key depends on the input's form: a phone number is sent as telephone, an email
      // as email, anything else as userAccount.
      if (VerifyUtil.isPhone(name)) {
        map.put("telephone", name);
      } else if (VerifyUtil.isEmail(name)) {
        map.put("email", name);
      } else {
        map.put("userAccount", name);
      }
      map.put("password", pwd);

      Type t = new TypeToken<BaseModel<UserBean>>() {
      }.getType();
      // Request code 15 comes back as getInfCode in onSuccess, where it shows success and finishes
      // the activity.
      BaseAsyncTask<UserBean> task = new BaseAsyncTask<UserBean>(this, t, 15);
      task.execute(map);
    } else {
      ToastUtil.showShort(this, R.string.please_check_network);
    }
  }

  /**
   * 发送验证码
   */
  private void getCode() {
    if (NetworkUtil.CheckConnection(this)) {
      HashMap<String, Object> map = new HashMap<String, Object>();
      map.put("telephone", ed_find_pwd_phone.getText().toString().trim());
      map.put("codeType", "3");

      Type t = new TypeToken<BaseModel<?>>() {
      }.getType();
      // Request code 11 is matched in onSuccess, which fills the code field, and in onFail, which
      // stops the countdown.
      BaseAsyncTask<?> task = new BaseAsyncTask(this, t, 11);
      task.execute(map);
    } else {
      ToastUtil.showShort(this, R.string.please_check_network);
    }
  }

  /**
   * 验证码与服务器是否一致
   */
  private void equalsCode() {
    if (NetworkUtil.CheckConnection(this)) {
      HashMap<String, Object> map = new HashMap<String, Object>();
      map.put("telephone", ed_find_pwd_phone.getText().toString().trim());
      map.put("code", ed_find_pwd_code.getText().toString().trim());

      Type t = new TypeToken<BaseModel<ApplyListBean<HotLessonBean>>>() {
      }.getType();
      // Request code 12 leads, on success, to the password comparison and changePwd. On failure it
      // shows the wrong-code toast.
      BaseAsyncTask<ApplyListBean<HotLessonBean>> task = new BaseAsyncTask<ApplyListBean<HotLessonBean>>(
          this, t, 12);
      task.execute(map);
    } else {
      ToastUtil.showShort(this, R.string.please_check_network);
    }
  }

  @Override
  public void onSuccess(BaseModel res) {
    super.onSuccess(res);
    switch (res.getInfCode()) {
      case 11:
        if (res.getObject() != null) {
          String str = res.getObject().toString();
          // Keeps the last six characters of the returned object's string as the code. For
          // example, a reply string ending in 123456 puts 123456 into the code field.
          ed_find_pwd_code.setText(str.substring(str.length() - 6, str.length()));
          toast("发送成功");
        }
        break;
      case 12:
        // A mismatch stops before changePwd, so the user must tap OK again, and that tap
        // re-verifies the code with the server first.
        String pwd = ed_find_pwd_pwd.getText().toString().trim();
        String pwd1 = ed_find_pwd_pwd_again.getText().toString().trim();
        if (pwd.equals(pwd1)) {
          changePwd();
        } else {
          toast("密码输入不一致");
        }
        break;
      case 15:
        toast("修改成功");
        finish();
        break;
    }
  }

  @Override
  public void onFail(BaseModel res) {
    super.onFail(res);
    switch (res.getInfCode()) {
      case 11:
        toast("发送失败");
        // stop the countdown so it does not overwrite the reset button
        handlerNum.removeCallbacks(runnableNum);
        // Restores the same end state the runnable reaches on its own, so the next tap counts down
        // from 60 again.
        number = 60;
        tv_find_pwd_get_code.setClickable(true);
        tv_find_pwd_get_code.setText("重新发送");
        break;
      case 12:
        toast("验证码错误");
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Pending countdown ticks are removed so the runnable cannot update the button after the
    // activity is destroyed.
    handlerNum.removeCallbacks(runnableNum);
    super.onDestroy();
  }
}
