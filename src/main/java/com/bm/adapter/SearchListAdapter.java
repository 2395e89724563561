package com.bm.adapter;

import android.app.Activity;

/**
 * Search results are the same course rows as the course list, so this is AllSubjectAdapter under
 * the name SearchAc uses.
 */
public class SearchListAdapter extends AllSubjectAdapter {

	public SearchListAdapter(Activity a) {
		super(a);
	}
}
