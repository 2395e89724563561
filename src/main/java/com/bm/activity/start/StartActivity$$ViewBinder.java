/*
 * Binds StartActivity's single start field to the tv_start_start view in bind and clears it in
 * unbind; the field name differs from the id, and the description string reports the field name.
 */
package com.bm.activity.start;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_start, "field 'start'");
    target.start = finder.castView(view, R.id.tv_start_start, "field 'start'");
  }

  @Override
  public void unbind(T target) {
    target.start = null;
  }
}
