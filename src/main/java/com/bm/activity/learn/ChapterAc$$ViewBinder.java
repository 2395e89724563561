/*
 * Connects each widget field of ChapterAc to the view with the matching id in the activity's view
 * tree, and later drops those references. bind looks up all 13 views and stores them in fields
 * that ChapterAc declares with @Bind; unbind sets the same 13 fields back to null.
 */
package com.bm.activity.learn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.com.bm.songdawangluo.R;

/**
 * Writes straight into the target's fields, so those fields in ChapterAc must not be private.
 */
public class ChapterAc$$ViewBinder<T extends ChapterAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup has two steps. findRequiredView fails with an exception if the id is absent from
    // source, and the quoted field name goes into its error message. castView then turns the View
    // into the field's declared type, for example ImageView for iv_chapter_video. A layout that
    // lacks one of these ids, or holds a different widget type under it, therefore stops binding
    // at that entry.
    view = finder.findRequiredView(source, R.id.iv_chapter_video, "field 'iv_chapter_video'");
    target.iv_chapter_video = finder.castView(view, R.id.iv_chapter_video, "field 'iv_chapter_video'");
    view = finder.findRequiredView(source, R.id.tv_chapter_lesson_name, "field 'tv_chapter_lesson_name'");
    target.tv_chapter_lesson_name = finder.castView(view, R.id.tv_chapter_lesson_name, "field 'tv_chapter_lesson_name'");
    view = finder.findRequiredView(source, R.id.tv_chapter_name, "field 'tv_chapter_name'");
    target.tv_chapter_name = finder.castView(view, R.id.tv_chapter_name, "field 'tv_chapter_name'");
    view = finder.findRequiredView(source, R.id.ll_chapter_watch, "field 'll_chapter_watch'");
    target.ll_chapter_watch = finder.castView(view, R.id.ll_chapter_watch, "field 'll_chapter_watch'");
    view = finder.findRequiredView(source, R.id.tv_chapter_detail, "field 'tv_chapter_detail'");
    target.tv_chapter_detail = finder.castView(view, R.id.tv_chapter_detail, "field 'tv_chapter_detail'");
    view = finder.findRequiredView(source, R.id.tv_chapter_chapter, "field 'tv_chapter_chapter'");
    target.tv_chapter_chapter = finder.castView(view, R.id.tv_chapter_chapter, "field 'tv_chapter_chapter'");
    view = finder.findRequiredView(source, R.id.tv_chapter_ppt, "field 'tv_chapter_ppt'");
    target.tv_chapter_ppt = finder.castView(view, R.id.tv_chapter_ppt, "field 'tv_chapter_ppt'");
    view = finder.findRequiredView(source, R.id.content_frame, "field 'content_frame'");
    target.content_frame = finder.castView(view, R.id.content_frame, "field 'content_frame'");
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rl_finish'");
    target.rl_finish = finder.castView(view, R.id.rl_finish, "field 'rl_finish'");
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.rl_frame, "field 'rl_frame'");
    target.rl_frame = finder.castView(view, R.id.rl_frame, "field 'rl_frame'");
    view = finder.findRequiredView(source, R.id.rl_chapter, "field 'rl_chapter'");
    target.rl_chapter = finder.castView(view, R.id.rl_chapter, "field 'rl_chapter'");
  }

  /**
   * Clears exactly the fields bind assigned, so the target stops holding its views after
   * unbinding; after this call any use of these fields meets null.
   */
  @Override public void unbind(T target) {
    target.iv_chapter_video = null;
    target.tv_chapter_lesson_name = null;
    target.tv_chapter_name = null;
    target.ll_chapter_watch = null;
    target.tv_chapter_detail = null;
    target.tv_chapter_chapter = null;
    target.tv_chapter_ppt = null;
    target.content_frame = null;
    target.rl_finish = null;
    target.sl = null;
    target.tv_center = null;
    target.rl_frame = null;
    target.rl_chapter = null;
  }
}
