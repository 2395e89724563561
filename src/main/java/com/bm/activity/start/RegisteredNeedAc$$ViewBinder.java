/*
 * Binds the agreement screen's two text views and releases them. bind finds each required view by
 * id in source and casts it into the matching target field. unbind sets both fields back to null
 * so the target no longer holds the views.
 */
package com.bm.activity.start;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class RegisteredNeedAc$$ViewBinder<T extends com.bm.activity.start.RegisteredNeedAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so both ids
    // must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tv_registered_need_know, "field 'tv_registered_need_know'");
    target.tv_registered_need_know = finder.castView(view, R.id.tv_registered_need_know, "field 'tv_registered_need_know'");
    view = finder.findRequiredView(source, R.id.tv_registered_ok, "field 'tv_registered_ok'");
    target.tv_registered_ok = finder.castView(view, R.id.tv_registered_ok, "field 'tv_registered_ok'");
  }

  @Override public void unbind(T target) {
    target.tv_registered_need_know = null;
    target.tv_registered_ok = null;
  }
}
