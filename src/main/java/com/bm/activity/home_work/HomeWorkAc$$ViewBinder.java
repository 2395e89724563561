/*
 * Attaches the activity's view fields to the views of its layout and releases them again. bind
 * looks up each view by resource id in the source, casts it to the type of the matching field on
 * the target and stores it there; unbind sets those fields back to null. HomeWorkAc calls
 * ButterKnife.bind(this) in onCreate right after setting its content view, so every id looked up
 * here must exist in that layout by then.
 */
package com.bm.activity.home_work;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

/**
 * The bound type is HomeWorkAc or a subclass of it, and the binder writes the activity's
 * package-private fields directly, so it must stay in the same package as the activity.
 */
public class HomeWorkAc$$ViewBinder<T extends HomeWorkAc> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup; each result is stored in its field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails with an exception when the id is missing from the source, and the
    // quoted description names the field in that error, so a renamed or removed layout id stops
    // binding at this point rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_home_work_name, "field 'tv_home_work_name'");
    // castView converts the found view to the field's declared type (here a WebView); if the
    // layout element is of another class, binding fails with an error that carries the same
    // description.
    target.tv_home_work_name = finder.castView(view, R.id.tv_home_work_name, "field 'tv_home_work_name'");
    view = finder.findRequiredView(source, R.id.tv_home_work_numbers, "field 'tv_home_work_numbers'");
    target.tv_home_work_numbers = finder.castView(view, R.id.tv_home_work_numbers, "field 'tv_home_work_numbers'");
    view = finder.findRequiredView(source, R.id.iv_home_work_left, "field 'iv_home_work_left'");
    target.iv_home_work_left = finder.castView(view, R.id.iv_home_work_left, "field 'iv_home_work_left'");
    view = finder.findRequiredView(source, R.id.ll_go_answer_card, "field 'll_go_answer_card'");
    target.ll_go_answer_card = finder.castView(view, R.id.ll_go_answer_card, "field 'll_go_answer_card'");
    view = finder.findRequiredView(source, R.id.tv_home_work_change_number, "field 'tv_home_work_change_number'");
    target.tv_home_work_change_number = finder.castView(view, R.id.tv_home_work_change_number, "field 'tv_home_work_change_number'");
    view = finder.findRequiredView(source, R.id.tv_home_work_all_number, "field 'tv_home_work_all_number'");
    target.tv_home_work_all_number = finder.castView(view, R.id.tv_home_work_all_number, "field 'tv_home_work_all_number'");
    view = finder.findRequiredView(source, R.id.iv_home_work_right, "field 'iv_home_work_right'");
    target.iv_home_work_right = finder.castView(view, R.id.iv_home_work_right, "field 'iv_home_work_right'");
    view = finder.findRequiredView(source, R.id.tv_home_work_answer, "field 'tv_home_work_answer'");
    target.tv_home_work_answer = finder.castView(view, R.id.tv_home_work_answer, "field 'tv_home_work_answer'");
    view = finder.findRequiredView(source, R.id.tv_home_work_commit, "field 'tv_home_work_commit'");
    target.tv_home_work_commit = finder.castView(view, R.id.tv_home_work_commit, "field 'tv_home_work_commit'");
    view = finder.findRequiredView(source, R.id.tv_home_work_question_type, "field 'tv_home_work_question_type'");
    target.tv_home_work_question_type = finder.castView(view, R.id.tv_home_work_question_type, "field 'tv_home_work_question_type'");
    view = finder.findRequiredView(source, R.id.tv_home_work_chapter, "field 'tv_home_work_chapter'");
    target.tv_home_work_chapter = finder.castView(view, R.id.tv_home_work_chapter, "field 'tv_home_work_chapter'");
    // The layout element behind this id must be a MyListView, because the field it fills is
    // declared as that class.
    view = finder.findRequiredView(source, R.id.lv_home_work, "field 'lv_home_work'");
    target.lv_home_work = finder.castView(view, R.id.lv_home_work, "field 'lv_home_work'");
    view = finder.findRequiredView(source, R.id.rb_multiple, "field 'rb_multiple'");
    target.rb_multiple = finder.castView(view, R.id.rb_multiple, "field 'rb_multiple'");
    view = finder.findRequiredView(source, R.id.rb_a, "field 'rb_a'");
    target.rb_a = finder.castView(view, R.id.rb_a, "field 'rb_a'");
    view = finder.findRequiredView(source, R.id.rb_b, "field 'rb_b'");
    target.rb_b = finder.castView(view, R.id.rb_b, "field 'rb_b'");
    view = finder.findRequiredView(source, R.id.rb_c, "field 'rb_c'");
    target.rb_c = finder.castView(view, R.id.rb_c, "field 'rb_c'");
    view = finder.findRequiredView(source, R.id.rb_d, "field 'rb_d'");
    target.rb_d = finder.castView(view, R.id.rb_d, "field 'rb_d'");
    view = finder.findRequiredView(source, R.id.rb_e, "field 'rb_e'");
    target.rb_e = finder.castView(view, R.id.rb_e, "field 'rb_e'");
    view = finder.findRequiredView(source, R.id.rb_f, "field 'rb_f'");
    target.rb_f = finder.castView(view, R.id.rb_f, "field 'rb_f'");
    // Each lookup is independent of the others, so the order of these pairs does not matter as
    // long as every field appears once.
    view = finder.findRequiredView(source, R.id.ll_choice, "field 'll_choice'");
    target.ll_choice = finder.castView(view, R.id.ll_choice, "field 'll_choice'");
    view = finder.findRequiredView(source, R.id.cb_a, "field 'cb_a'");
    target.cb_a = finder.castView(view, R.id.cb_a, "field 'cb_a'");
    view = finder.findRequiredView(source, R.id.cb_b, "field 'cb_b'");
    target.cb_b = finder.castView(view, R.id.cb_b, "field 'cb_b'");
    view = finder.findRequiredView(source, R.id.cb_c, "field 'cb_c'");
    target.cb_c = finder.castView(view, R.id.cb_c, "field 'cb_c'");
    view = finder.findRequiredView(source, R.id.cb_d, "field 'cb_d'");
    target.cb_d = finder.castView(view, R.id.cb_d, "field 'cb_d'");
    view = finder.findRequiredView(source, R.id.cb_e, "field 'cb_e'");
    target.cb_e = finder.castView(view, R.id.cb_e, "field 'cb_e'");
    view = finder.findRequiredView(source, R.id.cb_f, "field 'cb_f'");
    target.cb_f = finder.castView(view, R.id.cb_f, "field 'cb_f'");
    view = finder.findRequiredView(source, R.id.rg_judgment, "field 'rg_judgment'");
    target.rg_judgment = finder.castView(view, R.id.rg_judgment, "field 'rg_judgment'");
    view = finder.findRequiredView(source, R.id.rb_true, "field 'rb_true'");
    target.rb_true = finder.castView(view, R.id.rb_true, "field 'rb_true'");
    view = finder.findRequiredView(source, R.id.rb_false, "field 'rb_false'");
    target.rb_false = finder.castView(view, R.id.rb_false, "field 'rb_false'");
    // This is the last field bound; unbind clears the same thirty fields below.
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
  }

  /**
   * Drops every view reference set in bind, so the target no longer holds the layout's views; any
   * later use of these fields throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    // This list must stay in step with bind: a field added there but not here keeps its view after
    // unbind.
    target.tv_home_work_name = null;
    target.tv_home_work_numbers = null;
    target.iv_home_work_left = null;
    target.ll_go_answer_card = null;
    target.tv_home_work_change_number = null;
    target.tv_home_work_all_number = null;
    target.iv_home_work_right = null;
    target.tv_home_work_answer = null;
    target.tv_home_work_commit = null;
    target.tv_home_work_question_type = null;
    target.tv_home_work_chapter = null;
    target.lv_home_work = null;
    target.rb_multiple = null;
    target.rb_a = null;
    target.rb_b = null;
    target.rb_c = null;
    target.rb_d = null;
    target.rb_e = null;
    target.rb_f = null;
    target.ll_choice = null;
    target.cb_a = null;
    target.cb_b = null;
    target.cb_c = null;
    target.cb_d = null;
    target.cb_e = null;
    target.cb_f = null;
    target.rg_judgment = null;
    target.rb_true = null;
    target.rb_false = null;
    target.sl = null;
  }
}
