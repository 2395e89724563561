/*
 * Binds the answer-sheet screen's two count labels and its grid into AnswerCodeAc's fields, and
 * unbind clears the same three fields.
 */
package com.bm.activity.home_work;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;
import com.bm.widget.MyGridView;

public class AnswerCodeAc$$ViewBinder<T extends AnswerCodeAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_answer_false, "field 'tv_answer_false'");
    target.tv_answer_false = finder.castView(view, R.id.tv_answer_false, "field 'tv_answer_false'");
    view = finder.findRequiredView(source, R.id.tv_answer_true, "field 'tv_answer_true'");
    target.tv_answer_true = finder.castView(view, R.id.tv_answer_true, "field 'tv_answer_true'");
    // The field lv_answer_code is filled from the layout id gv_answer_code, and the error
    // description uses the field name.
    view = finder.findRequiredView(source, R.id.gv_answer_code, "field 'lv_answer_code'");
    target.lv_answer_code = finder.castView(view, R.id.gv_answer_code, "field 'lv_answer_code'");
  }

  @Override public void unbind(T target) {
    target.tv_answer_false = null;
    target.tv_answer_true = null;
    target.lv_answer_code = null;
  }
}
