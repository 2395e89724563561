/*
 * Binds three views of LessonAc's layout into its fields when ButterKnife.bind(this) runs: the
 * lesson list, the back control and the title text. unbind sets them to null. Each lookup is
 * required, so a missing id fails in bind with the field named in the message.
 */
package com.bm.activity.home_page;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class LessonAc$$ViewBinder<T extends com.bm.activity.home_page.LessonAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_change_lesson, "field 'lv_change_lesson'");
    target.lv_change_lesson = finder.castView(view, R.id.lv_change_lesson, "field 'lv_change_lesson'");
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rl_finish'");
    target.rl_finish = finder.castView(view, R.id.rl_finish, "field 'rl_finish'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
  }

  @Override
  public void unbind(T target) {
    target.lv_change_lesson = null;
    target.rl_finish = null;
    target.tv_center = null;
  }
}
