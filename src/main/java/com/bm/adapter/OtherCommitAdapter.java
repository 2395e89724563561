/*
 * Shows a list of strings as comment rows from item_person_commit, one string per row. The Holder
 * caches the row's four views when the row is first inflated and is fetched from the tag when a
 * row is recycled. Rows appear once setList gives a non-null list, and each bind writes only the
 * content text.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;

public class OtherCommitAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> list;

	public OtherCommitAdapter(Activity activity) {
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
	 * Keeps the caller's list itself and redraws; null clears the rows.
	 */
	public void setList(ArrayList<String> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OtherCommitHolder holder = null;
		if (convertView == null) {
			holder = new OtherCommitHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_person_commit, null);
               holder.tv_commit_other=(TextView) convertView.findViewById(R.id.tv_commit_other);
               holder.iv_commit_message=(ImageView) convertView.findViewById(R.id.iv_commit_message);
               holder.tv_commit_other_name=(TextView) convertView.findViewById(R.id.tv_commit_other_name);
               holder.tv_commit_content=(TextView) convertView.findViewById(R.id.tv_commit_content);
			convertView.setTag(holder);
		} else {
			holder = (OtherCommitHolder) convertView.getTag();
		}
		// Only the content view is written, so the other three views keep whatever the layout
		// defines.
		holder.tv_commit_content.setText(list.get(position));
		return convertView;
	}

	class OtherCommitHolder {
		TextView tv_commit_other;
		ImageView iv_commit_message;
		TextView tv_commit_other_name;
		TextView tv_commit_content;

	}
}
