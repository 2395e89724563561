/*
 * Copies seven views of CirCleAc's layout into its matching fields when ButterKnife.bind(this)
 * runs in onCreate, and sets those fields back to null on unbind. bind must run after the layout
 * is set, because every lookup is required. The type parameter ties the binder to CirCleAc and its
 * subclasses.
 */
package com.bm.activity.home_page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class CirCleAc$$ViewBinder<T extends com.bm.activity.home_page.CirCleAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rl_finish'");
    target.rl_finish = finder.castView(view, R.id.rl_finish, "field 'rl_finish'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.iv_circle_image, "field 'iv_circle_image'");
    target.iv_circle_image = finder.castView(view, R.id.iv_circle_image, "field 'iv_circle_image'");
    view = finder.findRequiredView(source, R.id.tv_circle_introduction, "field 'tv_circle_introduction'");
    target.tv_circle_introduction = finder.castView(view, R.id.tv_circle_introduction, "field 'tv_circle_introduction'");
    view = finder.findRequiredView(source, R.id.tv_circle_lesson, "field 'tv_circle_lesson'");
    target.tv_circle_lesson = finder.castView(view, R.id.tv_circle_lesson, "field 'tv_circle_lesson'");
    view = finder.findRequiredView(source, R.id.content_frame, "field 'content_frame'");
    target.content_frame = finder.castView(view, R.id.content_frame, "field 'content_frame'");
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same seven fields that bind filled, so the target no longer holds its views.
    target.rl_finish = null;
    target.tv_center = null;
    target.iv_circle_image = null;
    target.tv_circle_introduction = null;
    target.tv_circle_lesson = null;
    target.content_frame = null;
    target.sl = null;
  }
}
