/*
 * Binds one group's score entries to rows of item_results_group; each row shows a score with a
 * fixed suffix and its creation time. ResultsGroupAdapter builds one instance per group row,
 * passes it the group's scores list through setList, and then sets the subject id and the lesson
 * name.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.bean.ResultsBean;
import com.bm.com.bm.songdawangluo.R;

import java.util.List;

public class ResultsAdapter extends BaseAdapter {
	Activity activity;
	List<ResultsBean.RowsEntity.ScoresListEntity> list;
	String lessonName,subId;

	public ResultsAdapter(Activity activity) {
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
	 * Keeps the given list itself and redraws; a null list shows no rows.
	 */
	public void setList(List<ResultsBean.RowsEntity.ScoresListEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}
	public void setLessonName(String lessonName) {
		this.lessonName = lessonName;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultsHolder holder = null;
		if (convertView == null) {
			holder = new ResultsHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_results_group, null);
			holder.tv_results_number = (TextView) convertView
					.findViewById(R.id.tv_results_number);
			holder.tv_results_time = (TextView) convertView
					.findViewById(R.id.tv_results_time);
			holder.root = (LinearLayout) convertView.findViewById(R.id.root);
			convertView.setTag(holder);
		} else {
			holder = (ResultsHolder) convertView.getTag();
		}
		// The score is joined to the suffix by string concatenation, so a null score shows as
		// "null" followed by the suffix.
		holder.tv_results_number.setText(list.get(position).getScore() + "分");
		holder.tv_results_time.setText(list.get(position).getCreateTime());
		return convertView;
	}

	class ResultsHolder {
		TextView tv_results_number;
		TextView tv_results_time;
		LinearLayout root;
	}
}
