/*
 * A single Runnable, turnPage, is posted on the view's Handler every INTERVAL ms and reposts
 * itself, so the loop runs until it is removed. Attaching to a window starts the loop and
 * detaching stops it. A finger going down stops it, and lifting or cancelling starts it again.
 * setAdapter builds one dot per page, and every page selection repaints the dots and tells the
 * change listener.
 */
package com.bm.functionModule.Banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bm.com.bm.songdawangluo.R;

/**
 * 轮播图: a pager that turns to the next page every few seconds, with a row of dots over its
 * bottom edge that marks the current page.
 */
public class Banner extends FrameLayout {

	private static final long INTERVAL = 3000; // 翻页间隔, ms

	private final ViewPager viewPager;
	private final LinearLayout dotLayout;
	private final Handler handler = new Handler();
	private final int touchSlop;
	private float downX, downY;

	private OnChangeViewPageListener onChangeViewPageListener;
	private OnClickViewPageListener onClickViewPageListener;

	/**
	 * Wraps around at the end: with 3 pages, from page 2 it goes to (2+1)%3 = 0. With no adapter
	 * or one page it only reposts itself.
	 */
	private final Runnable turnPage = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = viewPager.getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
			}
			handler.postDelayed(this, INTERVAL);
		}
	};

	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Movements shorter than this in both directions still count as a tap in
		// dispatchTouchEvent.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		viewPager = new ViewPager(context);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
				if (onChangeViewPageListener != null) {
					onChangeViewPageListener.onPageScrollStateChanged(position);
				}
			}
		});
		addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		dotLayout = new LinearLayout(context);
		dotLayout.setGravity(Gravity.CENTER);
		int pad = dp(8);
		dotLayout.setPadding(pad, pad, pad, pad);
		addView(dotLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM));
	}

	public interface OnChangeViewPageListener {
		/** Receives the newly selected page. */
		void onPageScrollStateChanged(int position);
	}

	public interface OnClickViewPageListener {
		void onClick(int position);
	}

	/** Where the dots sit along the bottom edge. */
	public void setDotLayoutGravity(int gravity) {
		dotLayout.setGravity(gravity);
	}

	public void setOnChangeViewPageListener(OnChangeViewPageListener onChangeViewPageListener) {
		this.onChangeViewPageListener = onChangeViewPageListener;
	}

	public void setOnClickViewPageListener(OnClickViewPageListener onClickViewPageListener) {
		this.onClickViewPageListener = onClickViewPageListener;
	}

	public void setAdapter(PagerAdapter adapter) {
		viewPager.setAdapter(adapter);
		dotLayout.removeAllViews();
		// adapter must not be null, since its count is read here. Each page gets an 8dp square dot
		// with 4dp on either side.
		for (int i = 0; i < adapter.getCount(); i++) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
			lp.setMargins(dp(4), 0, dp(4), 0);
			dotLayout.addView(new View(getContext()), lp);
		}
		showDot(viewPager.getCurrentItem());
		// When the view is not attached yet, onAttachedToWindow starts the loop instead.
		if (ViewCompat.isAttachedToWindow(this)) {
			startTurning();
		}
	}

	private void showDot(int position) {
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			dotLayout.getChildAt(i).setBackgroundResource(i == position
					? R.drawable.ted_introguideview_dot_focused : R.drawable.ted_introguideview_dot_normol);
		}
	}

	private int dp(int value) {
		// Scales dp to pixels and truncates: at density 1.5, dp(8) gives 12 and dp(4) gives 6.
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	private void startTurning() {
		// Removing first keeps at most one turnPage pending. Without it, each call would add
		// another loop and the pages would turn faster.
		handler.removeCallbacks(turnPage);
		handler.postDelayed(turnPage, INTERVAL);
	}

	/** A tap clicks the current page; the pages do not turn on their own while a finger is down. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				handler.removeCallbacks(turnPage);
				break;
			case MotionEvent.ACTION_UP:
				// Only a tap clicks: with a touchSlop of 16 px, an 80 px swipe counts as a page
				// drag and gives no click.
				if (onClickViewPageListener != null && viewPager.getAdapter() != null
						&& Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
					onClickViewPageListener.onClick(viewPager.getCurrentItem());
				}
				startTurning();
				break;
			case MotionEvent.ACTION_CANCEL:
				startTurning();
				break;
		}
		// The event still goes to the pager, so swiping keeps working after the tap check.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startTurning();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop so the handler no longer posts to a view that has left the window.
		handler.removeCallbacks(turnPage);
		super.onDetachedFromWindow();
	}
}
