package com.bm.adapter;

import android.app.Activity;

/**
 * One settings entry per row; the activity handles row clicks by position. The rows are MessageAdapter's.
 */
public class ConfigAdapter extends MessageAdapter {

	public ConfigAdapter(Activity activity) {
		super(activity);
	}
}
