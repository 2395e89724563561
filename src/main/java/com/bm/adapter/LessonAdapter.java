/*
 * Lists lesson names as rows of item_lesson, reusing row views through a Holder kept in the tag.
 * Only the name text is filled from the list. Tapping a row opens LearnDetailAc with that name. A
 * null list shows no rows.
 */
package com.bm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.activity.learn.LearnDetailAc;
import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;

public class LessonAdapter extends BaseAdapter {
	Activity activity;
	private ArrayList<String> list;

	public LessonAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Stores the caller's list itself and redraws; changes made to that list afterwards appear
	 * only after another notify.
	 */
	public void setList(ArrayList<String> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_lesson,
					null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_item_lesson_img);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_lesson_name);
			holder.num = (TextView) convertView.findViewById(R.id.tv_item_lesson_num);
			holder.watch_num = (TextView) convertView
					.findViewById(R.id.tv_item_lesson_watch_num);
			holder.ll_item_lesson = (LinearLayout) convertView
					.findViewById(R.id.ll_item_lesson);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Rebuilt on each bind so the captured position matches the row's current item.
		holder.ll_item_lesson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, LearnDetailAc.class);
				// Only the name string is sent, under the extra "name"; no sub1 or book id goes
				// with it, unlike the hot-lesson rows.
				intent.putExtra("name", list.get(position));
				activity.startActivity(intent);
			}
		});
		holder.name.setText(list.get(position));
		return convertView;
	}

	class Holder {
		ImageView image;
		TextView name;
		TextView num;
		TextView watch_num;
		LinearLayout ll_item_lesson;
	}

}
