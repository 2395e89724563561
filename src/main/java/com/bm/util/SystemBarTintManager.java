/*
 * Adds a full-width view, as tall as AppUtils.getStatusBarHeight reports, at the top of the
 * activity's decor view, hidden at first. setStatusBarTintEnabled shows or hides it, and
 * setStatusBarTintResource gives it its background, so the colour sits behind a translucent status
 * bar.
 */
package com.bm.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 状态栏着色：在窗口顶部放一个状态栏高度的View，透明状态栏下显示指定颜色
 */
public class SystemBarTintManager {

	private final View mStatusBarTintView;

	public SystemBarTintManager(Activity activity) {
		// The decor view is a FrameLayout, which is why FrameLayout params with top gravity apply.
		// The tint view is added as its last child, so it draws over the content beneath.
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		mStatusBarTintView = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, AppUtils.getStatusBarHeight(activity));
		params.gravity = Gravity.TOP;
		mStatusBarTintView.setLayoutParams(params);
		// The view stays hidden until setStatusBarTintEnabled(true).
		mStatusBarTintView.setVisibility(View.GONE);
		decorView.addView(mStatusBarTintView);
	}

	/** 是否显示状态栏颜色 */
	public void setStatusBarTintEnabled(boolean enabled) {
		mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	/** 状态栏颜色（颜色或图片资源） */
	public void setStatusBarTintResource(int res) {
		mStatusBarTintView.setBackgroundResource(res);
	}

}
