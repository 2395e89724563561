/*
 * Binds the three views that ChangeLessonAc marks with @Bind. bind finds each view by id in source
 * and casts it into the matching field of target, and unbind sets the same three fields back to
 * null. bind has to run before the activity touches those fields.
 */
package com.bm.activity.home_work;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class ChangeLessonAc$$ViewBinder<T extends ChangeLessonAc> implements ButterKnife.ViewBinder<T> {

    @Override

    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.lv_change_lesson, "field 'lv_change_lesson'");

        target.lv_change_lesson = finder.castView(view, R.id.lv_change_lesson, "field 'lv_change_lesson'");

        view = finder.findRequiredView(source, R.id.rl_finish, "field 'rl_finish'");

        target.rl_finish = finder.castView(view, R.id.rl_finish, "field 'rl_finish'");

        view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");

        target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");

    }

    @Override

    public void unbind(T target) {

        target.lv_change_lesson = null;

        target.rl_finish = null;

        target.tv_center = null;

    }

}
