/*
 * Finds the required view with id lv_video_list in the source, casts it to the field's type and
 * assigns it to the activity; unbind sets the field back to null.
 */
package com.bm.activity.learn;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class VideoListAc$$ViewBinder<T extends VideoListAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_video_list, "field 'lv_video_list'");
    target.lv_video_list = finder.castView(view, R.id.lv_video_list, "field 'lv_video_list'");
  }

  @Override public void unbind(T target) {
    target.lv_video_list = null;
  }
}
