package com.bm.adapter;

import android.app.Activity;

/**
 * One text entry per row. The rows are MessageAdapter's.
 */
public class PersonAdapter extends MessageAdapter {

	public PersonAdapter(Activity activity) {
		super(activity);
	}
}
