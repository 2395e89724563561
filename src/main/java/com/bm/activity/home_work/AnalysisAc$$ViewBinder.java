/*
 * Binds six views of the analysis screen into AnalysisAc's fields through ButterKnife's Finder, in
 * two steps per view: the id is looked up as required and the result is cast to the field's type.
 */
package com.bm.activity.home_work;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class AnalysisAc$$ViewBinder<T extends AnalysisAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_analysis_zhang_name, "field 'tv_analysis_zhang_name'");
    target.tv_analysis_zhang_name = finder.castView(view, R.id.tv_analysis_zhang_name, "field 'tv_analysis_zhang_name'");
    view = finder.findRequiredView(source, R.id.tv_analysis_jie_name, "field 'tv_analysis_jie_name'");
    target.tv_analysis_jie_name = finder.castView(view, R.id.tv_analysis_jie_name, "field 'tv_analysis_jie_name'");
    view = finder.findRequiredView(source, R.id.tv_analysis_class_name, "field 'tv_analysis_class_name'");
    target.tv_analysis_class_name = finder.castView(view, R.id.tv_analysis_class_name, "field 'tv_analysis_class_name'");
    view = finder.findRequiredView(source, R.id.tv_analysis_fraction, "field 'tv_analysis_fraction'");
    target.tv_analysis_fraction = finder.castView(view, R.id.tv_analysis_fraction, "field 'tv_analysis_fraction'");
    view = finder.findRequiredView(source, R.id.wb_analysis, "field 'wb_analysis'");
    target.wb_analysis = finder.castView(view, R.id.wb_analysis, "field 'wb_analysis'");
    view = finder.findRequiredView(source, R.id.tv_save_data, "field 'tv_save_data'");
    target.tv_save_data = finder.castView(view, R.id.tv_save_data, "field 'tv_save_data'");
  }

  /**
   * Clears the same six references that bind set, so the target no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_analysis_zhang_name = null;
    target.tv_analysis_jie_name = null;
    target.tv_analysis_class_name = null;
    target.tv_analysis_fraction = null;
    target.wb_analysis = null;
    target.tv_save_data = null;
  }
}
