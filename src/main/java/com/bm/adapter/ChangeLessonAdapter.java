package com.bm.adapter;

import android.app.Activity;

/**
 * One lesson title per row; the activity handles row clicks. The rows are MessageAdapter's.
 */
public class ChangeLessonAdapter extends MessageAdapter {

	public ChangeLessonAdapter(Activity activity) {
		super(activity);
	}
}
