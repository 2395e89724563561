/*
 * A FrameLayout that shows a swipeable run of full-size images, one per drawable resource id, with
 * a row of indicator dots drawn over them. setData stores the ids and builds everything in order:
 * the pager filling the frame, one dot view per id in a LinearLayout, then the ImageViews and the
 * inner adapter that serves them. The view listens to its own pager: each scroll-state change
 * repaints the dots so the dot at the current item uses the focused drawable, and each page
 * selection is forwarded to an optional OnChangeViewPageListener. setOnClickLastPageListener and
 * setDotLinearLayoutVisibility work on the adapter and dot layout that setData creates, so call
 * them after it.
 */
package com.bm.functionModule.IntroGuideView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;
import java.util.List;

public class IntroGuideView extends FrameLayout implements IntroGuideViewPage.OnPageChangeListener {

	/**
	 * Static, so setDotWidth and setDotHeight change the size for every instance, but only for
	 * dots built by a later setData; DOT_HEIGHT copies the width of 15 once at class load and does
	 * not follow later setDotWidth calls.
	 */
	private static int DOT_WIDTH = 15; // 小点的宽
	private static int DOT_HEIGHT = DOT_WIDTH; // 小点的高

	private static int DotLayoutGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; // Int 导航小点对齐方式
	/**
	 * The other three margins copy the value 20 once at class load.
	 */
	private static int DotLayoutMarginLeft = 20; // 左边界
	private static int DotLayoutMarginRight = DotLayoutMarginLeft; // 右边界
	private static int DotLayoutMarginTop = DotLayoutMarginLeft; // 上边界
	private static int DotLayoutMarginBottom = DotLayoutMarginLeft; // 下边界
	private static int DotMargin = 10; // Int 小点与小点的水平空间
	private static int DotLayoutOrientation = LinearLayout.HORIZONTAL; // 导航按钮Layout方向，0横向，1纵向

	private static int BannerGravity = Gravity.BOTTOM; // 导航定位方式

	private VerticalFragementPagerAdapter adapter;

	private OnChangeViewPageListener onChangeViewPageListener;

	private IntroGuideViewPage introGuideViewPage;

	/**
	 * One ImageView per id, in list order; adapter page i is pagers.get(i), and the views are kept
	 * here and reused, not rebuilt per page.
	 */
	private List<ImageView> pagers = new ArrayList<ImageView>();

	private LinearLayout linearLayout;

	private Drawable DefaultDotDrawable;

	private Drawable FocusedDotDrawable;

	/**
	 * Drawable resource ids; the size sets both the dot count and the page count, and size - 1 is
	 * the page whose click reaches OnClickViewPageListener.
	 */
	private List<Integer> list = new ArrayList<Integer>();

	public IntroGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);

		DefaultDotDrawable = getResources().getDrawable(R.drawable.ted_introguideview_dot_normol);
		FocusedDotDrawable = getResources().getDrawable(R.drawable.ted_introguideview_dot_focused);

		// Built with the same attributes as this view, but only added as a child once setData runs
		// onCreate.
		introGuideViewPage = new IntroGuideViewPage(context, attrs);
	}

	public static void setDotWidth(int width) {
		DOT_WIDTH = width;
	}

	public static void setDotHeight(int height) {
		DOT_HEIGHT = height;
	}

	public void setDotLinearLayoutVisibility(boolean visible) {
		if (visible) {
			linearLayout.setVisibility(View.VISIBLE);
		} else {
			linearLayout.setVisibility(View.GONE);
		}
	}

	public void setOnChangeViewPageListener(OnChangeViewPageListener onChangeViewPageListener) {
		this.onChangeViewPageListener = onChangeViewPageListener;
	}

	public void setOnClickLastPageListener(OnClickViewPageListener onClickViewPageListener) {
		// The adapter exists only after setData, so a listener passed earlier is dropped.
		if (adapter != null) {
			adapter.setOnClickViewPageListener(onClickViewPageListener);
		}
	}

	public void setData(List<Integer> list) {
		this.list = list;
		onCreate(getContext());
	}

	/**
	 * ViewPage的监听接口
	 *
	 */
	public interface OnChangeViewPageListener {
		void onPageScrollStateChanged(int position);
	}

	/**
	 * 最后一页点击接口
	 *
	 */
	public interface OnClickViewPageListener {
		void onClick(int position);
	}

	/**
	 * Builds the child views from list; the dot layout fills the frame and its gravity pushes the
	 * dots to the bottom centre.
	 */
	private void onCreate(Context context) {

		/* 设置IntroGuideViewPage的布局参数 */
		introGuideViewPage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		/* 设置导航小点 */
		linearLayout = new LinearLayout(context);
		linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		linearLayout.setGravity(DotLayoutGravity);

		linearLayout.setOrientation(DotLayoutOrientation);
		// With 4 ids and the defaults, each dot takes 15 px plus 10 px on each side, so the row is
		// 4 × 35 = 140 px wide.
		for (int i = 0; i < list.size(); i++) {

			View view = new View(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DOT_WIDTH, DOT_HEIGHT);
			lp.setMargins(DotMargin, DotMargin, DotMargin, DotMargin);
			view.setLayoutParams(lp);
			view.setBackgroundDrawable(DefaultDotDrawable);
			linearLayout.addView(view);
		}

		// The pager is added first so the dot layout added after it is drawn on top.
		addView(introGuideViewPage);
		FrameLayout.LayoutParams lpDotLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		lpDotLayoutParams.setMargins(DotLayoutMarginLeft, DotLayoutMarginTop, DotLayoutMarginRight, DotLayoutMarginBottom);
		lpDotLayoutParams.gravity = BannerGravity;
		addView(linearLayout, lpDotLayoutParams);

		// Replaces the layout params this view got at inflation with fill-parent LinearLayout
		// params.
		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));

		// Runs after the dots exist because initDotView, called at its end, reads the dot
		// children.
		setIntroGuideViewPage(context);

	}

	private void setIntroGuideViewPage(Context context) {

		for (int i = 0; i < list.size(); i++) {
			ImageView imageView = new ImageView(context);
			// Each id must name a drawable; getDrawable throws Resources.NotFoundException
			// otherwise.
			imageView.setImageDrawable(getResources().getDrawable(list.get(i)));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			pagers.add(imageView);
		}

		adapter = new VerticalFragementPagerAdapter();
		introGuideViewPage.setAdapter(adapter);
		introGuideViewPage.setOnPageChangeListener(this);
		initDotView();
	}

	/**
	 * View.setBackground needs API 16, hence the lint suppression; at setup the current item is 0,
	 * so the first dot is focused.
	 */
	@SuppressLint("NewApi")
	private void initDotView() {
		for (int i = 0; i < linearLayout.getChildCount(); i++) {
			View view = linearLayout.getChildAt(i);
			if (i == introGuideViewPage.getCurrentItem()) {
				view.setBackground(FocusedDotDrawable);
			} else {
				view.setBackground(DefaultDotDrawable);
			}
		}
	}

	private class VerticalFragementPagerAdapter extends IntroGuidePagerAdapter {

		private OnClickViewPageListener onClickViewPageListener = null;

		public void setOnClickViewPageListener(
				OnClickViewPageListener onClickViewPageListener) {
			this.onClickViewPageListener = onClickViewPageListener;
		}

		@Override
		public int getCount() {
			return pagers.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			// The click listener is set again each time the page is created; it fires only for the
			// last index, for example position 3 of 4 images.
			View view = pagers.get(position);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (null != onClickViewPageListener
							&& position == list.size() - 1) {
						onClickViewPageListener.onClick(position);
					}
				}
			});

			container.addView(view, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			// Returning the view itself as the page key is what makes the identity check in
			// isViewFromObject match.
			return pagers.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches the view; it stays in pagers for the next instantiateItem.
			container.removeView((View) object);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Dots are repainted on scroll-state changes rather than in onPageSelected, reading
		// getCurrentItem each time.
		initDotView();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		if (null != onChangeViewPageListener) {
			// Passes the selected page index, not a scroll state, to the listener's
			// onPageScrollStateChanged.
			onChangeViewPageListener.onPageScrollStateChanged(position);
		}
	}
}
