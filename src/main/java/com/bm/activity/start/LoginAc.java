/*
 * Serves the login screen, offering password login and third-party authorization through the Umeng
 * social SDK. onCreate binds the views, sets the click listeners, and registers QQ/QZone and
 * WeChat/WeChat Moments handlers with the SDK. Password login sends a request keyed by the
 * account's form as request 14. Its success stores the returned user, writes isLogin as "1" to
 * preferences and closes the screen. The QQ, WeChat and Weibo buttons run an OAuth check first,
 * then fetch the platform's user info, which is only shown in a toast. The forgot-password and
 * register buttons open other activities.
 */
package com.bm.activity.start;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.base.BaseActivity;
import com.bm.bean.UserBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.util.VerifyUtil;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class LoginAc extends BaseActivity implements View.OnClickListener {

  @Bind(R.id.ed_login_phone)
  EditText       ed_login_phone;
  @Bind(R.id.rl_login_clear)
  RelativeLayout rl_login_clear;
  @Bind(R.id.ed_login_pwd)
  EditText       ed_login_pwd;
  @Bind(R.id.tv_forget_pwd)
  TextView       tv_forget_pwd;
  @Bind(R.id.tv_login)
  TextView       tv_login;
  @Bind(R.id.tv_registered)
  TextView       tv_registered;
  @Bind(R.id.ll_qq)
  LinearLayout   ll_qq;
  @Bind(R.id.ll_wechat)
  LinearLayout   ll_wechat;
  @Bind(R.id.ll_weibo)
  LinearLayout   ll_weibo;

  /**
   * A single Umeng controller, obtained under a fixed key, serves both the OAuth step in
   * login(SHARE_MEDIA) and the info step in getUserInfo.
   */
  private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    contentView(R.layout.ac_login);

    ButterKnife.bind(this);

    init();

    addQZoneQQPlatform();
    addWXPlatform();
  }

  /**
   * Registers QQ and QZone SSO handlers that share one app id and key. It runs from onCreate, so
   * the handlers are added before any button can start authorization.
   */
  private void addQZoneQQPlatform() {
    String appId = "YOUR_QQ_APP_ID";
    String appKey = "YOUR_QQ_APP_KEY";
    UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, appId, appKey);
    qqSsoHandler.setTargetUrl("http://www.umeng.com");
    qqSsoHandler.addToSocialSDK();
    QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, appId, appKey);
    qZoneSsoHandler.addToSocialSDK();
  }

  /**
   * Registers two WeChat handlers with the same credentials. The second has setToCircle(true),
   * which targets WeChat Moments instead of a chat.
   */
  private void addWXPlatform() {
    String appId = "YOUR_WECHAT_APP_ID";
    String appSecret = "YOUR_WECHAT_APP_SECRET";
    UMWXHandler wxHandler = new UMWXHandler(this, appId, appSecret);
    wxHandler.addToSocialSDK();
    UMWXHandler wxCircleHandler = new UMWXHandler(this, appId, appSecret);
    wxCircleHandler.setToCircle(true);
    wxCircleHandler.addToSocialSDK();
  }

  private void init() {
    tv_center.setText("登录");

    rl_login_clear.setOnClickListener(this);
    tv_forget_pwd.setOnClickListener(this);
    tv_forget_pwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    tv_login.setOnClickListener(this);
    tv_registered.setOnClickListener(this);

    ll_qq.setOnClickListener(this);
    ll_wechat.setOnClickListener(this);
    ll_weibo.setOnClickListener(this);
  }

  /**
   * 登录
   */
  private void login() {
    if (NetworkUtil.CheckConnection(this)) {
      String name = ed_login_phone.getText().toString().trim();
      String pwd = ed_login_pwd.getText().toString().trim();

      HashMap<String, Object> map = new HashMap<String, Object>();
      // Uses the same account-key rule as the password-reset request. A phone number goes in
      // telephone, an email in email, and anything else in userAccount.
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
      // Request code 14 is the only case handled in onSuccess.
      BaseAsyncTask<UserBean> task = new BaseAsyncTask<UserBean>(this, t, 14);
      task.execute(map);
    } else {
      ToastUtil.showShort(this, R.string.please_check_network);
    }
  }

  @Override
  public void onSuccess(BaseModel res) {
    super.onSuccess(res);
    switch (res.getInfCode()) {
      case 14:// 登录
        // A success reply with no object is still treated as an error and leaves the screen open.
        if (res.getObject() == null) {
          toast("信息错误");
        } else {
          UserBean userBean = (UserBean) res.getObject();
          setUserData(userBean);
          // Login state is saved as the string "1" under isLogin, after the user data has been
          // handed to setUserData.
          PreferencesUtil.setPreferences(this,"isLogin","1");

          toast("登录成功");
          finish();
        }
        break;
    }
  }

  @Override
  public void onFail(BaseModel res) {
    super.onFail(res);
    // No failure cases are handled, so a failed login gets only what super.onFail does.
    switch (res.getInfCode()) {

    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_login_clear:
        ed_login_phone.setText("");
        break;
      case R.id.tv_forget_pwd:
        Intent forgetIntent = new Intent(this, FindPwdAc.class);
        startActivity(forgetIntent);
        break;
      case R.id.tv_login:
        // Lengths are checked on untrimmed text, while login() sends trimmed values.
        if (ed_login_phone.getText().toString().length() > 0
            && ed_login_pwd.getText().toString().length() > 0) {
          login();
        } else {
          toast("请输入帐号和密码");
        }
        break;
      case R.id.tv_registered:
        Intent registeredIntent = new Intent(this, RegisteredAc.class);
        startActivity(registeredIntent);
        break;
      case R.id.ll_qq:
        // Calling the overload with a SHARE_MEDIA argument takes the third-party path, not the
        // password login.
        login(SHARE_MEDIA.QQ);
        break;
      case R.id.ll_wechat:
        login(SHARE_MEDIA.WEIXIN);
        break;
      case R.id.ll_weibo:
        login(SHARE_MEDIA.SINA);
        break;
    }
  }

  /**
   * Starts OAuth for the given platform. Completion with a non-empty uid moves on to getUserInfo,
   * and completion without one shows an authorization-failed toast. Errors and cancellation are
   * ignored.
   */
  private void login(SHARE_MEDIA platform) {
    mController.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {

      @Override
      public void onStart(SHARE_MEDIA platform) {
        Toast.makeText(LoginAc.this, "start", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onError(SocializeException e, SHARE_MEDIA platform) {
      }

      @Override
      public void onComplete(Bundle value, SHARE_MEDIA platform) {
        Toast.makeText(LoginAc.this, "onComplete", Toast.LENGTH_SHORT).show();
        String uid = value.getString("uid");
        // TextUtils.isEmpty treats both a missing uid (null) and an empty string as failure.
        if (!TextUtils.isEmpty(uid)) {
          getUserInfo(platform);
        } else {
          Toast.makeText(LoginAc.this, "授权失败...", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onCancel(SHARE_MEDIA platform) {
      }
    });
  }

  /**
   * Fetches the platform's profile once authorization has succeeded. The result map is only shown
   * as a toast and is neither stored nor sent to the server, and a null map shows nothing.
   */
  private void getUserInfo(SHARE_MEDIA platform) {
    mController.getPlatformInfo(this, platform, new SocializeListeners.UMDataListener() {

      @Override
      public void onStart() {

      }

      @Override
      public void onComplete(int status, Map<String, Object> info) {
        if (info != null) {
          Toast.makeText(LoginAc.this, info.toString(), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }
}
