/*
 * Connects the two TextView fields of a StudyItemAdapter.StudyItemHolder to tv_img and tv_title in
 * the row view, failing with the quoted field name if either id is missing, and nulls both fields
 * on unbind.
 */
package com.bm.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class StudyItemAdapter$StudyItemHolder$$ViewBinder<T extends StudyItemAdapter.StudyItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder,
            T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_img, "field 'tv_img'");
        target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    @Override public void unbind(T target) {
        target.tv_img = null;
        target.tv_title = null;
    }
}
