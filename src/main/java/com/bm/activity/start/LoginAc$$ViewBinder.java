/*
 * Connects the nine views of the login screen to a LoginAc instance and releases them again. bind
 * finds each required view by id under source and casts it to the declared type of its target
 * field. For example, rl_login_clear becomes a RelativeLayout and ll_qq a LinearLayout. unbind
 * nulls the same nine fields, so the activity drops its view references once unbinding runs.
 */
package com.bm.activity.start;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class LoginAc$$ViewBinder<T extends LoginAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local view is reused for every lookup. castView is handed the id and field name
    // again so a wrong type or missing view is reported against that field.
    View view;
    view = finder.findRequiredView(source, R.id.ed_login_phone, "field 'ed_login_phone'");
    target.ed_login_phone = finder.castView(view, R.id.ed_login_phone, "field 'ed_login_phone'");
    view = finder.findRequiredView(source, R.id.rl_login_clear, "field 'rl_login_clear'");
    target.rl_login_clear = finder.castView(view, R.id.rl_login_clear, "field 'rl_login_clear'");
    view = finder.findRequiredView(source, R.id.ed_login_pwd, "field 'ed_login_pwd'");
    target.ed_login_pwd = finder.castView(view, R.id.ed_login_pwd, "field 'ed_login_pwd'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'");
    target.tv_forget_pwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.tv_registered, "field 'tv_registered'");
    target.tv_registered = finder.castView(view, R.id.tv_registered, "field 'tv_registered'");
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'll_qq'");
    target.ll_qq = finder.castView(view, R.id.ll_qq, "field 'll_qq'");
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat'");
    target.ll_wechat = finder.castView(view, R.id.ll_wechat, "field 'll_wechat'");
    view = finder.findRequiredView(source, R.id.ll_weibo, "field 'll_weibo'");
    target.ll_weibo = finder.castView(view, R.id.ll_weibo, "field 'll_weibo'");
  }

  @Override
  public void unbind(T target) {
    // These nine assignments mirror bind one for one. A field added to or removed from bind must
    // change here too.
    target.ed_login_phone = null;
    target.rl_login_clear = null;
    target.ed_login_pwd = null;
    target.tv_forget_pwd = null;
    target.tv_login = null;
    target.tv_registered = null;
    target.ll_qq = null;
    target.ll_wechat = null;
    target.ll_weibo = null;
  }
}
