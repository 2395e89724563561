/*
 * Shows parallel lists of scores and times as rows of item_results_group, one row per score. The
 * row count follows the score list. setList and setTime each replace one list and redraw.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;

public class ResultsChildTestAdapter extends BaseAdapter {
	Activity activity;
	/**
	 * Both lists start empty, so the count is zero before the setters run; after that, index i of
	 * score and of time must belong to the same entry.
	 */
	ArrayList<String> score = new ArrayList<String>();
	ArrayList<String> time = new ArrayList<String>();

	public ResultsChildTestAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The time list must be at least as long as the score list, because getView reads time at
		// every score position; for example, 3 scores and 2 times throw on the third row.
		return score != null ? score.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setList(ArrayList<String> list) {
		this.score = list;
		notifyDataSetChanged();
	}

	public void setTime(ArrayList<String> time) {
		this.time = time;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultsChildTestHolder holder = null;
		if (convertView == null) {
			holder = new ResultsChildTestHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_results_group, null);
			holder.tv_results_number = (TextView) convertView
					.findViewById(R.id.tv_results_number);
			holder.tv_results_time = (TextView) convertView
					.findViewById(R.id.tv_results_time);
			convertView.setTag(holder);
		} else {
			holder = (ResultsChildTestHolder) convertView.getTag();
		}
		holder.tv_results_number.setText(score.get(position) + "分");
		holder.tv_results_time.setText(time.get(position));
		return convertView;
	}

	class ResultsChildTestHolder {
		TextView tv_results_number;
		TextView tv_results_time;
	}
}
