/*
 * Binds CommitAc's list for ButterKnife: bind finds the required list_commit view in the source
 * and casts it into mListView, and unbind sets that field back to null.
 */
package com.bm.activity.myself;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class CommitAc$$ViewBinder<T extends CommitAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_commit, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_commit, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
