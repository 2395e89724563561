/*
 * Wires the six views of the find-password screen into a FindPwdAc instance, and later releases
 * them. bind looks up each id under source through ButterKnife's Finder and casts the view into
 * the matching field of target. unbind sets the same six fields back to null, so the activity no
 * longer holds references to the views once unbinding runs.
 */
package com.bm.activity.start;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class FindPwdAc$$ViewBinder<T extends FindPwdAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is a scratch slot reused for every lookup. Each findRequiredView result is passed
    // straight to castView, which takes the same id and field description so any error names the
    // field involved.
    View view;
    view = finder.findRequiredView(source, R.id.ed_find_pwd_phone, "field 'ed_find_pwd_phone'");
    target.ed_find_pwd_phone = finder.castView(view, R.id.ed_find_pwd_phone, "field 'ed_find_pwd_phone'");
    view = finder.findRequiredView(source, R.id.ed_find_pwd_code, "field 'ed_find_pwd_code'");
    target.ed_find_pwd_code = finder.castView(view, R.id.ed_find_pwd_code, "field 'ed_find_pwd_code'");
    view = finder.findRequiredView(source, R.id.tv_find_pwd_get_code, "field 'tv_find_pwd_get_code'");
    target.tv_find_pwd_get_code = finder.castView(view, R.id.tv_find_pwd_get_code, "field 'tv_find_pwd_get_code'");
    view = finder.findRequiredView(source, R.id.ed_find_pwd_pwd, "field 'ed_find_pwd_pwd'");
    target.ed_find_pwd_pwd = finder.castView(view, R.id.ed_find_pwd_pwd, "field 'ed_find_pwd_pwd'");
    view = finder.findRequiredView(source, R.id.ed_find_pwd_pwd_again, "field 'ed_find_pwd_pwd_again'");
    target.ed_find_pwd_pwd_again = finder.castView(view, R.id.ed_find_pwd_pwd_again, "field 'ed_find_pwd_pwd_again'");
    view = finder.findRequiredView(source, R.id.tv_find_pwd_ok, "field 'tv_find_pwd_ok'");
    target.tv_find_pwd_ok = finder.castView(view, R.id.tv_find_pwd_ok, "field 'tv_find_pwd_ok'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound, one for one. A field added to bind
    // needs a matching line here.
    target.ed_find_pwd_phone = null;
    target.ed_find_pwd_code = null;
    target.tv_find_pwd_get_code = null;
    target.ed_find_pwd_pwd = null;
    target.ed_find_pwd_pwd_again = null;
    target.tv_find_pwd_ok = null;
  }
}
