/*
 * Binds MessageAc's lv_message field to the view with id lv_message in the given source, failing
 * if that view is missing, and clears the field again on unbind.
 */
package com.bm.activity.home_page;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class MessageAc$$ViewBinder<T extends MessageAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = finder.findRequiredView(source, R.id.lv_message, "field 'lv_message'");
    target.lv_message = finder.castView(view, R.id.lv_message, "field 'lv_message'");
  }

  @Override public void unbind(T target) {
    target.lv_message = null;
  }
}
