/*
 * Connects the PersonAc fields marked with Bind to the views in its layout. bind looks up each of
 * the six ids in source through the finder, which fails when a required view is absent, and casts
 * the view to the field's declared type. unbind sets the same six fields back to null. bind has to
 * run after the layout is set and before any of these fields are read.
 */
package com.bm.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class PersonAc$$ViewBinder<T extends com.bm.activity.myself.PersonAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view by id and stores it in the matching field. The quoted text
   * names that field in the error raised if the view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_person_date_tx, "field 'rl_person_date_tx'");
    target.rl_person_date_tx = finder.castView(view, R.id.rl_person_date_tx, "field 'rl_person_date_tx'");
    view = finder.findRequiredView(source, R.id.iv_person_date_tx, "field 'iv_person_date_tx'");
    target.iv_person_date_tx = finder.castView(view, R.id.iv_person_date_tx, "field 'iv_person_date_tx'");
    view = finder.findRequiredView(source, R.id.rl_person_date_name, "field 'rl_person_date_name'");
    target.rl_person_date_name = finder.castView(view, R.id.rl_person_date_name, "field 'rl_person_date_name'");
    view = finder.findRequiredView(source, R.id.tv_person_date_name, "field 'tv_person_date_name'");
    target.tv_person_date_name = finder.castView(view, R.id.tv_person_date_name, "field 'tv_person_date_name'");
    view = finder.findRequiredView(source, R.id.rl_person_date_sex, "field 'rl_person_date_sex'");
    target.rl_person_date_sex = finder.castView(view, R.id.rl_person_date_sex, "field 'rl_person_date_sex'");
    view = finder.findRequiredView(source, R.id.tv_person_date_sex, "field 'tv_person_date_sex'");
    target.tv_person_date_sex = finder.castView(view, R.id.tv_person_date_sex, "field 'tv_person_date_sex'");
  }

  /**
   * Clears exactly the fields that bind set, so the target no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.rl_person_date_tx = null;
    target.iv_person_date_tx = null;
    target.rl_person_date_name = null;
    target.tv_person_date_name = null;
    target.rl_person_date_sex = null;
    target.tv_person_date_sex = null;
  }
}
