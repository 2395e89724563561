package com.bm.adapter;

import android.app.Activity;

/**
 * One university name per row; the activity handles row clicks. The rows are MessageAdapter's.
 */
public class CircleAdapter extends MessageAdapter {

	public CircleAdapter(Activity activity) {
		super(activity);
	}
}
