/*
 * Wires HelpAc's tv_help field to its view inside the source during bind, and sets it back to null
 * in unbind so the activity no longer holds the view.
 */
package com.bm.activity.myself;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class HelpAc$$ViewBinder<T extends HelpAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id must be present in the layout, because this lookup treats the view as required.
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tv_help'");
    target.tv_help = finder.castView(view, R.id.tv_help, "field 'tv_help'");
  }

  @Override public void unbind(T target) {
    target.tv_help = null;
  }
}
