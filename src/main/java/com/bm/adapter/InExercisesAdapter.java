package com.bm.adapter;

import android.app.Activity;

import com.bm.com.bm.songdawangluo.R;

/**
 * The sections of an exercise row, one name per row of item_in_exercises.
 */
public class InExercisesAdapter extends MessageAdapter {

	public InExercisesAdapter(Activity activity) {
		super(activity, R.layout.item_in_exercises, R.id.tv_in_exercises_name);
	}
}
