/*
 * Draws the answer card from a list of AnswerBean passed to setList. Each cell shows its position
 * plus one, coloured by whether that answer is null. The cell count follows the list size and is
 * zero before setList. getItem and getItemId return fixed values, so click handlers must index
 * their own list.
 */
package com.bm.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.bean.AnswerBean;
import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;

/**
 * The answer card: one cell per question, numbered from 1. Answered questions are white on blue,
 * unanswered ones dark on grey.
 */
public class AnswerAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<AnswerBean> list;

	public AnswerAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// With no list yet the grid is empty, so the adapter can be attached before data arrives.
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
	 * Keeps the caller's list itself, so an answer set in it shows after the next
	 * notifyDataSetChanged.
	 */
	public void setList(ArrayList<AnswerBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell reuses its tagged Holder, so findViewById runs once per cell view.
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_answer, null);
			holder.number = (TextView) convertView.findViewById(R.id.tv_item_answer);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Position 0 shows "1", position 9 shows "10".
		holder.number.setText(String.valueOf(position + 1));
		// Only null counts as unanswered; an empty string still colours the cell blue.
		if (list.get(position).getAnswer() != null) {
			holder.number.setTextColor(Color.WHITE);
			holder.number.setBackgroundColor(Color.parseColor("#0e5bb2"));
		} else {
			holder.number.setTextColor(Color.parseColor("#333333"));
			holder.number.setBackgroundColor(Color.parseColor("#dddddd"));
		}
		return convertView;
	}

	class Holder {
		TextView number;
	}
}
