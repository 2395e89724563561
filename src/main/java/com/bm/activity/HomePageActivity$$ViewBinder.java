/*
 * Wires HomePageActivity's bottom-bar views by resource id and clears them again. bind looks up
 * each of thirteen views in source through the Finder, casts each to its field's declared type and
 * stores it on target. unbind sets the same thirteen fields back to null. The quoted field names
 * appear only in Finder's messages when a lookup or cast fails.
 */
package com.bm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

/**
 * T is bounded by HomePageActivity so that the fields assigned below are reachable here. Those
 * fields are package-private in that class, and this class is in the same package.
 */
public class HomePageActivity$$ViewBinder<T extends com.bm.activity.HomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id in the inflated layout throws at that field, so the
   * fields after it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the one view local. It first finds the view by id, then castView converts
    // it to the field's type, which is RelativeLayout, TextView or ImageView.
    view = finder.findRequiredView(source, R.id.ll_home_learn, "field 'll_home_learn'");
    target.ll_home_learn = finder.castView(view, R.id.ll_home_learn, "field 'll_home_learn'");
    view = finder.findRequiredView(source, R.id.tv_home_learn, "field 'tv_home_learn'");
    target.tv_home_learn = finder.castView(view, R.id.tv_home_learn, "field 'tv_home_learn'");
    view = finder.findRequiredView(source, R.id.iv_home_learn, "field 'iv_home_learn'");
    target.iv_home_learn = finder.castView(view, R.id.iv_home_learn, "field 'iv_home_learn'");
    view = finder.findRequiredView(source, R.id.ll_home_work, "field 'll_home_work'");
    target.ll_home_work = finder.castView(view, R.id.ll_home_work, "field 'll_home_work'");
    view = finder.findRequiredView(source, R.id.tv_home_work, "field 'tv_home_work'");
    target.tv_home_work = finder.castView(view, R.id.tv_home_work, "field 'tv_home_work'");
    view = finder.findRequiredView(source, R.id.iv_home_work, "field 'iv_home_work'");
    target.iv_home_work = finder.castView(view, R.id.iv_home_work, "field 'iv_home_work'");
    // ll_home_sao is bound alone, with no label or icon view, because the activity only uses it as
    // a click target.
    view = finder.findRequiredView(source, R.id.ll_home_sao, "field 'll_home_sao'");
    target.ll_home_sao = finder.castView(view, R.id.ll_home_sao, "field 'll_home_sao'");
    view = finder.findRequiredView(source, R.id.ll_home_go_where, "field 'll_home_go_where'");
    target.ll_home_go_where = finder.castView(view, R.id.ll_home_go_where, "field 'll_home_go_where'");
    view = finder.findRequiredView(source, R.id.tv_home_go_where, "field 'tv_home_go_where'");
    target.tv_home_go_where = finder.castView(view, R.id.tv_home_go_where, "field 'tv_home_go_where'");
    view = finder.findRequiredView(source, R.id.iv_home_go_where, "field 'iv_home_go_where'");
    target.iv_home_go_where = finder.castView(view, R.id.iv_home_go_where, "field 'iv_home_go_where'");
    view = finder.findRequiredView(source, R.id.ll_home_person, "field 'll_home_person'");
    target.ll_home_person = finder.castView(view, R.id.ll_home_person, "field 'll_home_person'");
    view = finder.findRequiredView(source, R.id.tv_home_person, "field 'tv_home_person'");
    target.tv_home_person = finder.castView(view, R.id.tv_home_person, "field 'tv_home_person'");
    view = finder.findRequiredView(source, R.id.iv_home_person, "field 'iv_home_person'");
    target.iv_home_person = finder.castView(view, R.id.iv_home_person, "field 'iv_home_person'");
  }

  /**
   * Clears exactly the fields that bind set; nothing here removes the click listeners the activity
   * attached to those views.
   */
  @Override public void unbind(T target) {
    target.ll_home_learn = null;
    target.tv_home_learn = null;
    target.iv_home_learn = null;
    target.ll_home_work = null;
    target.tv_home_work = null;
    target.iv_home_work = null;
    target.ll_home_sao = null;
    target.ll_home_go_where = null;
    target.tv_home_go_where = null;
    target.iv_home_go_where = null;
    target.ll_home_person = null;
    target.tv_home_person = null;
    target.iv_home_person = null;
  }
}
