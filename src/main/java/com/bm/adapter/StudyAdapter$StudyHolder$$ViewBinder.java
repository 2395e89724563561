/*
 * Fills the five view fields of a StudyAdapter.StudyHolder from an inflated chapter row and clears
 * them again on unbind.
 */
package com.bm.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;
import com.bm.widget.MyListView;

public class StudyAdapter$StudyHolder$$ViewBinder<T extends StudyAdapter.StudyHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is looked up with findRequiredView, which fails with the quoted field description
     * when the id is absent, and is then cast to the field's declared type. The title TextView
     * goes into the field called name.
     */
    @Override public void bind(ButterKnife.Finder finder,
            T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_chapter_detail_title, "field 'name'");
        target.name = finder.castView(view, R.id.tv_chapter_detail_title, "field 'name'");
        view = finder.findRequiredView(source, R.id.ll_show, "field 'show'");
        target.show = finder.castView(view, R.id.ll_show, "field 'show'");
        view = finder.findRequiredView(source, R.id.rl_video, "field 'rl_video'");
        target.rl_video = finder.castView(view, R.id.rl_video, "field 'rl_video'");
        view = finder.findRequiredView(source, R.id.rl_3d, "field 'rl_3d'");
        target.rl_3d = finder.castView(view, R.id.rl_3d, "field 'rl_3d'");
        view = finder.findRequiredView(source, R.id.lv_item_chapter, "field 'lv_item_chapter'");
        target.lv_item_chapter = finder.castView(view, R.id.lv_item_chapter, "field 'lv_item_chapter'");
    }

    /**
     * Drops every view reference held by the holder, leaving all five fields null.
     */
    @Override public void unbind(T target) {
        target.name = null;
        target.show = null;
        target.rl_video = null;
        target.rl_3d = null;
        target.lv_item_chapter = null;
    }
}
