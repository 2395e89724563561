/*
 * Binds ConfigAc's two views for ButterKnife: bind finds the required lv_config list and tv_logout
 * text view in the source and casts each into its target field; unbind sets both fields back to
 * null.
 */
package com.bm.activity.myself;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class ConfigAc$$ViewBinder<T extends ConfigAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_config, "field 'lv_config'");
    target.lv_config = finder.castView(view, R.id.lv_config, "field 'lv_config'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout'");
    target.tv_logout = finder.castView(view, R.id.tv_logout, "field 'tv_logout'");
  }

  @Override public void unbind(T target) {
    target.lv_config = null;
    target.tv_logout = null;
  }
}
