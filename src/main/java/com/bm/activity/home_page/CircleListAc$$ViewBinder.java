/*
 * Fills CircleListAc's listView field with the lv_circle view on bind and sets it to null on
 * unbind; the lookup is required, so a layout without that id fails in bind.
 */
package com.bm.activity.home_page;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class CircleListAc$$ViewBinder<T extends com.bm.activity.home_page.CircleListAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_circle, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_circle, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
