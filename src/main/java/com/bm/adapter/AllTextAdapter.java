package com.bm.adapter;

import android.app.Activity;

/**
 * One company name per row; the fragment handles row clicks. The rows are MessageAdapter's.
 */
public class AllTextAdapter extends MessageAdapter {

	public AllTextAdapter(Activity activity) {
		super(activity);
	}
}
