/*
 * Binds discussion threads to a list view. Each CommitListBean.RowsEntity row shows its file name,
 * the poster's name and a time taken from its first discussion entry. A nested ListView under the
 * row shows the content of every discussion entry. setList swaps the data and refreshes the view,
 * and getView builds a new OtherCommitAdapter on each bind and fills it with those contents.
 */
package com.bm.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.bean.CommitListBean;
import com.bm.com.bm.songdawangluo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter for discussions. Each row shows the file name, the poster's name, the time and the
 * contents of its discuss list in a nested list with its own adapter.
 */
public class CommitAdapter extends BaseAdapter {
	List<CommitListBean.RowsEntity> list;
	Activity activity;

	public CommitAdapter(Activity a) {
		activity = a;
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

	public void setList(List<CommitListBean.RowsEntity> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_commit, null);
			holder.tv_commit_title = (TextView) convertView.findViewById(R.id.tv_commit_title);
			holder.tv_commit_my_name = (TextView) convertView.findViewById(R.id.tv_commit_my_name);
			holder.tv_commit_time = (TextView) convertView.findViewById(R.id.tv_commit_time);
			holder.lv_item_commit = (ListView) convertView.findViewById(R.id.lv_item_commit);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_commit_title.setText(list.get(position).getFileName());
		holder.tv_commit_my_name.setText(list.get(position).getName());
		// Reads the first discussion entry, so each row needs a non-empty discuss list; an empty
		// list throws IndexOutOfBoundsException here.
		String time = list.get(position).getDiscussList().get(0).getCreateTime();
		// hh is the 12-hour field and no AM/PM marker is printed, so a time of 14:05:09 prints as
		// 02:05:09.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		// The deprecated Date(String) constructor parses the text with Date.parse and throws
		// IllegalArgumentException when the text cannot be parsed.
		Date curDate = new Date(time);
		Log.e("huy", String.valueOf(curDate.getTime()));
		holder.tv_commit_time.setText(formatter.format(curDate));
		// A fresh nested adapter is made on each bind, so a recycled row takes on only the current
		// thread's entries.
		OtherCommitAdapter otherCommitAdapter = new OtherCommitAdapter(activity);
		holder.lv_item_commit.setAdapter(otherCommitAdapter);
		ArrayList<String> otherList = new ArrayList<String>();
		
		// Copies the content of every entry, in list order, into the nested list.
		for(int i=0;i<list.get(position).getDiscussList().size();i++){
			otherList.add(list.get(position).getDiscussList().get(i).getContent());
		}
		otherCommitAdapter.setList(otherList);
		return convertView;
	}

	class ViewHolder {
		TextView tv_commit_my_name, tv_commit_time ,tv_commit_title;
		ListView lv_item_commit;
	}

}
