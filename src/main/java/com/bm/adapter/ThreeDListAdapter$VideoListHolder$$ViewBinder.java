/*
 * Fills name, show and rl_video of a ThreeDListAdapter.VideoListHolder from the row view and
 * clears them on unbind.
 */
package com.bm.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

public class ThreeDListAdapter$VideoListHolder$$ViewBinder<T extends ThreeDListAdapter.VideoListHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Only three views of the row are bound. Each lookup fails with its quoted field description
     * when the id is absent, and the title TextView goes into the field called name.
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
    }

    @Override public void unbind(T target) {
        target.name = null;
        target.show = null;
        target.rl_video = null;
    }
}
