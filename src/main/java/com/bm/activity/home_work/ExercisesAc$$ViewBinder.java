/*
 * Binds the expandable list of ExercisesAc. bind finds the view with id lv_exercises in source and
 * casts it into the field, and unbind clears it to null.
 */
package com.bm.activity.home_work;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class ExercisesAc$$ViewBinder<T extends ExercisesAc> implements ButterKnife.ViewBinder<T> {

    @Override

    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.lv_exercises, "field 'lv_exercises'");

        target.lv_exercises = finder.castView(view, R.id.lv_exercises, "field 'lv_exercises'");

    }

    @Override

    public void unbind(T target) {

        target.lv_exercises = null;

    }

}
