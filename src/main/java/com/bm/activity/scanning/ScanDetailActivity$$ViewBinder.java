/*
 * Binds the ten view fields of a ScanDetailActivity to the views with matching resource ids, and
 * clears them again. bind looks up each id in the source with findRequiredView, which fails
 * instead of returning null when the id is absent. It then casts the view to the field's declared
 * type with castView and assigns it. The quoted text passed with each id names the field for the
 * finder's error message. unbind sets the same ten fields back to null, so the target no longer
 * holds views once it has been unbound.
 */
package com.bm.activity.scanning;

import android.view.View;

import com.bm.com.bm.songdawangluo.R;

/**
 * The generic bound lets bind write package-visible fields of ScanDetailActivity, which is why
 * those fields are not private.
 */
public class ScanDetailActivity$$ViewBinder<T extends com.bm.activity.scanning.ScanDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs when ButterKnife.bind is called on the activity. Each lookup happens before its cast, and
   * any missing view stops binding at that point.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rl_finish'");
    target.rl_finish = finder.castView(view, R.id.rl_finish, "field 'rl_finish'");
    view = finder.findRequiredView(source, R.id.tv_scan_name, "field 'tv_scan_name'");
    target.tv_scan_name = finder.castView(view, R.id.tv_scan_name, "field 'tv_scan_name'");
    view = finder.findRequiredView(source, R.id.tv_scan_model, "field 'tv_scan_model'");
    target.tv_scan_model = finder.castView(view, R.id.tv_scan_model, "field 'tv_scan_model'");
    view = finder.findRequiredView(source, R.id.tv_scan_band, "field 'tv_scan_band'");
    target.tv_scan_band = finder.castView(view, R.id.tv_scan_band, "field 'tv_scan_band'");
    view = finder.findRequiredView(source, R.id.tv_scan_detail, "field 'tv_scan_detail'");
    target.tv_scan_detail = finder.castView(view, R.id.tv_scan_detail, "field 'tv_scan_detail'");
    view = finder.findRequiredView(source, R.id.tv_scan_detail_3d, "field 'tv_scan_detail_3d'");
    target.tv_scan_detail_3d = finder.castView(view, R.id.tv_scan_detail_3d, "field 'tv_scan_detail_3d'");
    view = finder.findRequiredView(source, R.id.tv_scan_detail_medical, "field 'tv_scan_detail_medical'");
    target.tv_scan_detail_medical = finder.castView(view, R.id.tv_scan_detail_medical, "field 'tv_scan_detail_medical'");
    view = finder.findRequiredView(source, R.id.content_frame, "field 'content_frame'");
    target.content_frame = finder.castView(view, R.id.content_frame, "field 'content_frame'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.tv_center = null;
    target.rl_finish = null;
    target.tv_scan_name = null;
    target.tv_scan_model = null;
    target.tv_scan_band = null;
    target.tv_scan_detail = null;
    target.tv_scan_detail_3d = null;
    target.tv_scan_detail_medical = null;
    target.content_frame = null;
    target.img = null;
  }
}
