/*
 * Puts the view with id wb_ppt into PPTAc's WebView field during bind, failing if that view is
 * missing, and clears the field during unbind.
 */
package com.bm.activity.learn;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class PPTAc$$ViewBinder<T extends PPTAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_ppt, "field 'wb_ppt'");
    target.wb_ppt = finder.castView(view, R.id.wb_ppt, "field 'wb_ppt'");
  }

  @Override public void unbind(T target) {
    target.wb_ppt = null;
  }
}
