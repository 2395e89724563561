package com.bm.adapter;

import android.app.Activity;

/**
 * One resource name per row of a course row's nested list. The rows are MessageAdapter's.
 */
public class InLearnDetailAdapter extends MessageAdapter {

	public InLearnDetailAdapter(Activity activity) {
		super(activity);
	}
}
