/*
 * Finds the lesson list, back area and title text of SubjectAc by id in the given source, casts
 * each to its field's type and assigns it. unbind clears the three fields. The list field is named
 * listView even though its id is lv_subject.
 */
package com.bm.activity.home_page;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class SubjectAc$$ViewBinder<T extends SubjectAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = finder.findRequiredView(source, R.id.lv_subject, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_subject, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rl_finish'");
    target.rl_finish = finder.castView(view, R.id.rl_finish, "field 'rl_finish'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.rl_finish = null;
    target.tv_center = null;
  }
}
