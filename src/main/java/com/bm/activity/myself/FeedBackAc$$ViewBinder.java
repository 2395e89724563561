/*
 * Binds FeedBackAc's views for ButterKnife: bind finds the required tv_commit text view and
 * ed_feed_back edit field in the source and casts each into its target field; unbind sets both
 * fields back to null.
 */
package com.bm.activity.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class FeedBackAc$$ViewBinder<T extends FeedBackAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    view = finder.findRequiredView(source, R.id.ed_feed_back, "field 'ed_feed_back'");
    target.ed_feed_back = finder.castView(view, R.id.ed_feed_back, "field 'ed_feed_back'");
  }

  @Override public void unbind(T target) {
    target.tv_commit = null;
    target.ed_feed_back = null;
  }
}
