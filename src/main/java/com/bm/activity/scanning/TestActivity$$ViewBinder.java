/*
 * Binds TestActivity's web_test field to the view with id R.id.web_test, failing if that view is
 * missing, and sets the field back to null in unbind.
 */
package com.bm.activity.scanning;

import android.view.View;

import com.bm.com.bm.songdawangluo.R;

public class TestActivity$$ViewBinder<T extends com.bm.activity.scanning.TestActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_test, "field 'web_test'");
    target.web_test = finder.castView(view, R.id.web_test, "field 'web_test'");
  }

  @Override public void unbind(T target) {
    target.web_test = null;
  }
}
