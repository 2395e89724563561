/*
 * Connects GetAnLisAc's seven annotated view fields to the inflated layout and clears them again.
 * bind looks up each id through the Finder, casts the view to the field's declared type and stores
 * it on the target. unbind sets the same seven fields back to null, so the activity drops its
 * references to the views. The description passed with each id is the text the Finder reports if
 * that view is missing or has the wrong type, so it must stay in step with the field name.
 */
package com.bm.activity.home_work;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class GetAnLisAc$$ViewBinder<T extends GetAnLisAc> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // One local is reused for every lookup, and each find is followed at once by the cast of
        // that same view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_analysis_zhang_name, "field 'tv_analysis_zhang_name'");
        target.tv_analysis_zhang_name = finder.castView(view , R.id.tv_analysis_zhang_name , "field 'tv_analysis_zhang_name'");
        view = finder.findRequiredView(source, R.id.tv_analysis_jie_name, "field 'tv_analysis_jie_name'");
        target.tv_analysis_jie_name = finder.castView(view , R.id.tv_analysis_jie_name , "field 'tv_analysis_jie_name'");
        view = finder.findRequiredView(source, R.id.tv_analysis_class_name, "field 'tv_analysis_class_name'");
        target.tv_analysis_class_name = finder.castView(view , R.id.tv_analysis_class_name , "field 'tv_analysis_class_name'");
        view = finder.findRequiredView(source, R.id.tv_analysis_fraction, "field 'tv_analysis_fraction'");
        target.tv_analysis_fraction = finder.castView(view , R.id.tv_analysis_fraction , "field 'tv_analysis_fraction'");
        view = finder.findRequiredView(source, R.id.wb_analysis, "field 'wb_analysis'");
        target.wb_analysis = finder.castView(view , R.id.wb_analysis , "field 'wb_analysis'");
        view = finder.findRequiredView(source, R.id.tv_save_data, "field 'tv_save_data'");
        target.tv_save_data = finder.castView(view , R.id.tv_save_data , "field 'tv_save_data'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view , R.id.rl , "field 'rl'");
    }

    @Override
    public void unbind(T target) {

        target.tv_analysis_zhang_name = null;
        target.tv_analysis_jie_name = null;
        target.tv_analysis_class_name = null;
        target.tv_analysis_fraction = null;
        target.wb_analysis = null;
        target.tv_save_data = null;
        target.rl = null;
    }
}
