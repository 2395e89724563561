package com.bm.adapter;

import android.app.Activity;

/**
 * One product video name per row, in the order of the fragment's url list, which handles row clicks. The rows are MessageAdapter's.
 */
public class ScannDetailMedicalAdapter extends MessageAdapter {

	public ScannDetailMedicalAdapter(Activity activity) {
		super(activity);
	}
}
