package com.bm.adapter;

import android.app.Activity;

/**
 * One saved item name per row of a nested list. The outer adapter handles the clicks, so the row sets no listener. The rows are MessageAdapter's.
 */
public class InSaveAdapter extends MessageAdapter {

	public InSaveAdapter(Activity activity) {
		super(activity);
	}
}
