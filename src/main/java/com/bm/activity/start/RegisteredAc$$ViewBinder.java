/*
 * Binds the seven view fields of RegisteredAc to views looked up by resource id in a layout
 * source, and clears them again. bind handles one field at a time: findRequiredView fetches the
 * view for an id, then castView converts it to the field's declared type and stores it on the
 * target. unbind sets the same seven fields back to null, so the two methods must be changed
 * together whenever a bound field is added or removed.
 */
package com.bm.activity.start;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class RegisteredAc$$ViewBinder<T extends RegisteredAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a failure to find this id reports which
    // field was being bound.
    view = finder.findRequiredView(source, R.id.ed_registerd_phone, "field 'ed_registerd_phone'");
    target.ed_registerd_phone = finder.castView(view, R.id.ed_registerd_phone, "field 'ed_registerd_phone'");
    view = finder.findRequiredView(source, R.id.rl_login_clear, "field 'rl_login_clear'");
    target.rl_login_clear = finder.castView(view, R.id.rl_login_clear, "field 'rl_login_clear'");
    view = finder.findRequiredView(source, R.id.ed_registerd_pwd, "field 'ed_registerd_pwd'");
    target.ed_registerd_pwd = finder.castView(view, R.id.ed_registerd_pwd, "field 'ed_registerd_pwd'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view = finder.findRequiredView(source, R.id.tv_registered_need, "field 'tv_registered_need'");
    target.tv_registered_need = finder.castView(view, R.id.tv_registered_need, "field 'tv_registered_need'");
    view = finder.findRequiredView(source, R.id.cb_registered, "field 'cb_registered'");
    target.cb_registered = finder.castView(view, R.id.cb_registered, "field 'cb_registered'");
    view = finder.findRequiredView(source, R.id.tv_registered_next, "field 'tv_registered_next'");
    target.tv_registered_next = finder.castView(view, R.id.tv_registered_next, "field 'tv_registered_next'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the target release its views; each field assigned in bind has a
    // matching null here.
    target.ed_registerd_phone = null;
    target.rl_login_clear = null;
    target.ed_registerd_pwd = null;
    target.tv_get_code = null;
    target.tv_registered_need = null;
    target.cb_registered = null;
    target.tv_registered_next = null;
  }
}
