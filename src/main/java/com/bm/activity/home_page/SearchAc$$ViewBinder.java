/*
 * Looks up the five views SearchAc uses (back area, search field, clear area, search button and
 * result list) by id in the given source, casts each to its field's type and assigns it. unbind
 * sets all five fields back to null.
 */
package com.bm.activity.home_page;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class SearchAc$$ViewBinder<T extends SearchAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with an error naming the field when an id is absent, so the layout
    // must contain every one of these ids.
    View view = finder.findRequiredView(source, R.id.rl_finish, "field 'rl_finish'");
    target.rl_finish = finder.castView(view, R.id.rl_finish, "field 'rl_finish'");
    view = finder.findRequiredView(source, R.id.ed_search, "field 'ed_search'");
    target.ed_search = finder.castView(view, R.id.ed_search, "field 'ed_search'");
    view = finder.findRequiredView(source, R.id.rl_clear_search, "field 'rl_clear_search'");
    target.rl_clear_search = finder.castView(view, R.id.rl_clear_search, "field 'rl_clear_search'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lv_search'");
    target.lv_search = finder.castView(view, R.id.lv_search, "field 'lv_search'");
  }

  @Override public void unbind(T target) {
    target.rl_finish = null;
    target.ed_search = null;
    target.rl_clear_search = null;
    target.tv_search = null;
    target.lv_search = null;
  }
}
