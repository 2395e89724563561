/*
 * Lists result groups, each row holding its subject name and a nested MyListView of that group's
 * score rows. setList takes the RowsEntity list. getView binds the name and builds a
 * ResultsAdapter for the nested list from the same entry.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bean.ResultsBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.widget.MyListView;

import java.util.List;

/**
 * Each row is a group with its name and a nested MyListView of its score entries, each row with
 * its own ResultsAdapter.
 */
public class ResultsGroupAdapter extends BaseAdapter {
	Activity activity;
	List<ResultsBean.RowsEntity> list;
	String testId;

	public ResultsGroupAdapter(Activity activity) {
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
	 * Keeps the caller's list itself and redraws; null means no groups.
	 */
	public void setList(List<ResultsBean.RowsEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupHolder holder = null;
		if (convertView == null) {
			holder = new GroupHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_results,
					null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_results_name);
			holder.direction = (ImageView) convertView
					.findViewById(R.id.iv_results_direction);
			holder.listView = (MyListView) convertView.findViewById(R.id.lv_group);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}
		// The row's own adapter is attached, then filled.
		ResultsAdapter resultsAdapter = new ResultsAdapter(activity);
		// Because a fresh ResultsAdapter is built on every bind, a recycled row never keeps the
		// previous group's scores.
		holder.listView.setAdapter(resultsAdapter);
		resultsAdapter.setList(list.get(position).getScoresList());
		holder.name.setText(list.get(position).getSubName());
		// subId and lessonName come from the same RowsEntity as the scores, so the nested
		// adapter's fields match the group it shows. They are set after setList, which has already
		// redrawn the nested list.
		resultsAdapter.setSubId(list.get(position).getSubId());
		resultsAdapter.setLessonName(list.get(position).getSubName());
		return convertView;
	}

	class GroupHolder {
		TextView name;
		ImageView direction;
		MyListView listView;

	}
}
