/*
 * Base of the one-line text lists. Subclasses keep item_text and tv_item_text or pass their own
 * row layout and text view id. setList stores the strings and redraws; getView writes the string
 * at each position. getItem returns null, so screens handle clicks from their own lists.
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

/**
 * One title per row (item_text, or the given row layout and its text view); row clicks are the
 * screen's.
 */
public class MessageAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> list;
	/**
	 * Overwritten only by the protected constructor; textId must exist inside layoutId, or
	 * holder.name is null.
	 */
	int layoutId = R.layout.item_text;
	int textId = R.id.tv_item_text;

	public MessageAdapter(Activity activity) {
		this.activity = activity;
	}

	protected MessageAdapter(Activity activity, int layoutId, int textId) {
		// Runs the public constructor first, then replaces the default layout and text ids.
		this(activity);
		this.layoutId = layoutId;
		this.textId = textId;
	}

	@Override
	public int getCount() {
		// A null list gives no rows, so getView is never reached before setList.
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

	public void setList(ArrayList<String> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(layoutId, null);
			holder.name = (TextView) convertView.findViewById(textId);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.name.setText(list.get(position));
		return convertView;
	}

	class Holder {
		TextView name;
	}
}
