package com.bm.adapter;

import android.app.Activity;

import com.bm.com.bm.songdawangluo.R;

/**
 * The sections of a chapter row, one name per row of item_in_chapter.
 */
public class InChapterAdapter extends MessageAdapter {

	public InChapterAdapter(Activity activity) {
		super(activity, R.layout.item_in_chapter, R.id.tv_chapter_numbers_name);
	}
}
