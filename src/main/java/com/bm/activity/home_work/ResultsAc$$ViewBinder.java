/*
 * Binds ResultsAc's two MyListView fields by id through the Finder, and nulls both in unbind so
 * the activity holds no views afterwards.
 */
package com.bm.activity.home_work;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class ResultsAc$$ViewBinder<T extends ResultsAc> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.lv_results, "field 'lv_results'");
        target.lv_results = finder.castView(view , R.id.lv_results , "field 'lv_results'");
        view = finder.findRequiredView(source, R.id.lv_chapter_results, "field 'lv_chapter_results'");
        target.lv_chapter_results = finder.castView(view , R.id.lv_chapter_results , "field 'lv_chapter_results'");
    }

    @Override
    public void unbind(T target) {

        target.lv_results = null;
        target.lv_chapter_results = null;
    }
}
