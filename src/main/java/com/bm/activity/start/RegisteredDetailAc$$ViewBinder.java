/*
 * Binds the six view fields of RegisteredDetailAc by resource id and clears them. bind looks up
 * each required view in the source, casts it to the field's type and assigns it to the target,
 * following the order of the field declarations. unbind nulls the same six fields. The
 * ed_registerd_pwd id is also bound by RegisteredAc's binder, and each activity resolves it within
 * its own source.
 */
package com.bm.activity.start;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class RegisteredDetailAc$$ViewBinder<T extends RegisteredDetailAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names its field, so a missing view reports which one failed.
    view = finder.findRequiredView(source, R.id.ed_registerd_name, "field 'ed_registerd_name'");
    target.ed_registerd_name = finder.castView(view, R.id.ed_registerd_name, "field 'ed_registerd_name'");
    view = finder.findRequiredView(source, R.id.rb_boy, "field 'rb_boy'");
    target.rb_boy = finder.castView(view, R.id.rb_boy, "field 'rb_boy'");
    view = finder.findRequiredView(source, R.id.rb_girl, "field 'rb_girl'");
    target.rb_girl = finder.castView(view, R.id.rb_girl, "field 'rb_girl'");
    view = finder.findRequiredView(source, R.id.ed_registerd_pwd, "field 'ed_registerd_pwd'");
    target.ed_registerd_pwd = finder.castView(view, R.id.ed_registerd_pwd, "field 'ed_registerd_pwd'");
    view = finder.findRequiredView(source, R.id.ed_registerd_pwd_again, "field 'ed_registerd_pwd_again'");
    target.ed_registerd_pwd_again = finder.castView(view, R.id.ed_registerd_pwd_again, "field 'ed_registerd_pwd_again'");
    view = finder.findRequiredView(source, R.id.tv_registered_commit, "field 'tv_registered_commit'");
    target.tv_registered_commit = finder.castView(view, R.id.tv_registered_commit, "field 'tv_registered_commit'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, releasing the view references.
    target.ed_registerd_name = null;
    target.rb_boy = null;
    target.rb_girl = null;
    target.ed_registerd_pwd = null;
    target.ed_registerd_pwd_again = null;
    target.tv_registered_commit = null;
  }
}
