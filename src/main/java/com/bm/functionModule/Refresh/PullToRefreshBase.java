package com.bm.functionModule.Refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling view that reports a drag past its top edge (pull down) or past its bottom edge
 * (pull up) to an OnRefreshListener2. The subclass builds the scrolling view and places the
 * label row that shows the pull state.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public static enum Mode {
		DISABLED, BOTH
	}

	public static interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int PULL_DP = 40; // 触发刷新的拖动距离

	protected final T refreshableView;
	private final TextView label;
	private final int threshold;
	private Mode mode = Mode.DISABLED;
	private OnRefreshListener2<T> listener;
	/** y at which the drag passed the top edge, and at which it passed the bottom edge */
	private float topY, bottomY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = (int) (PULL_DP * getResources().getDisplayMetrics().density);
		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setTextColor(Color.GRAY);
		int pad = threshold / 4;
		label.setPadding(0, pad, 0, pad);
		label.setText("下拉刷新");
		refreshableView = createRefreshableView(context, label);
		addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/** Builds the scrolling view and puts the label row into it. */
	protected abstract T createRefreshableView(Context context, View label);

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		label.setText("下拉刷新");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mode == Mode.BOTH && listener != null) {
			float y = ev.getY();
			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					topY = y;
					bottomY = y;
					break;
				case MotionEvent.ACTION_MOVE:
					// While the view can still scroll that way the drag only scrolls it, so the
					// pull is counted from where it reached the edge.
					if (refreshableView.canScrollVertically(-1)) {
						topY = y;
					}
					if (refreshableView.canScrollVertically(1)) {
						bottomY = y;
					}
					label.setText(y - topY > threshold ? "松开刷新" : "下拉刷新");
					break;
				case MotionEvent.ACTION_UP:
					if (y - topY > threshold && !refreshableView.canScrollVertically(-1)) {
						label.setText("正在刷新…");
						listener.onPullDownToRefresh(this);
					} else if (bottomY - y > threshold && !refreshableView.canScrollVertically(1)) {
						listener.onPullUpToRefresh(this);
					} else {
						label.setText("下拉刷新");
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					label.setText("下拉刷新");
					break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
