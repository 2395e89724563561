package com.bm.adapter;

import android.app.Activity;

/**
 * One lesson title per row. Row clicks belong to the fragment, so the row sets no listener. The rows are MessageAdapter's.
 */
public class HomeWorkLessonAdapter extends MessageAdapter {

	public HomeWorkLessonAdapter(Activity activity) {
		super(activity);
	}
}
