/*
 * Butter Knife binder for AboutAc: bind finds the required tv_about view in the source, fails if
 * it is absent, and assigns it to the target field; unbind sets that field back to null.
 */
package com.bm.activity.myself;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class AboutAc$$ViewBinder<T extends com.bm.activity.myself.AboutAc> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tv_about'");
    target.tv_about = finder.castView(view, R.id.tv_about, "field 'tv_about'");
  }

  @Override public void unbind(T target) {
    target.tv_about = null;
  }
}
