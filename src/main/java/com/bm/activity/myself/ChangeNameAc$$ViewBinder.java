/*
 * Butter Knife binder for ChangeNameAc: bind finds the required ed_change_name view in the source,
 * fails if it is missing, and stores it in the target's field; unbind clears that field to null.
 */
package com.bm.activity.myself;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class ChangeNameAc$$ViewBinder<T extends com.bm.activity.myself.ChangeNameAc> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ed_change_name, "field 'ed_change_name'");
    target.ed_change_name = finder.castView(view, R.id.ed_change_name, "field 'ed_change_name'");
  }

  @Override public void unbind(T target) {
    target.ed_change_name = null;
  }
}
