/*
 * For each chapter entry, shows its subject name, the name of its first sub-chapter, and a nested
 * MyListView of every score under it. getView walks the chapter's sub2List, each sub-chapter's
 * sub3List and each of those items' scores lists, collecting scores and creation times into flat
 * lists. It then hands those lists to a fresh ResultsChildTestAdapter attached to the row's nested
 * list.
 */
package com.bm.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.bean.ResultsChildBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.widget.MyListView;

import java.util.ArrayList;

public class ResultsChildAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<ResultsChildBean> list;

	public ResultsChildAdapter(Activity activity) {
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

	public void setList(ArrayList<ResultsChildBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultsChildHolder holder = null;
		if (convertView == null) {
			holder = new ResultsChildHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_results_chapter, null);
			holder.tv_results_name = (TextView) convertView
					.findViewById(R.id.tv_results_name);
			holder.tv_results_name_chapter = (TextView) convertView
					.findViewById(R.id.tv_results_name_chapter);
			holder.lv_group = (MyListView) convertView.findViewById(R.id.lv_group);
			convertView.setTag(holder);
		} else {
			holder = (ResultsChildHolder) convertView.getTag();
		}
		holder.tv_results_name.setText(list.get(position).getSubName());
		// Requires a non-empty sub2List; an empty one throws from get(0).
		holder.tv_results_name_chapter.setText(list.get(position).getSub2List()
				.get(0).getName());
		// score, createTime and testId are parallel: index i of each list belongs to the same score
		// entry. Each row gets its own lists and its own child adapter.
		ArrayList<String> score = new ArrayList<String>();
		ArrayList<String> createTime = new ArrayList<String>();
		ArrayList<String> testId = new ArrayList<String>();
		ResultsChildTestAdapter resultsChildTestAdapter = new ResultsChildTestAdapter(activity);
		// Collect all scores of every sub-chapter of this chapter
		for (int i = 0; i < list.get(position).getSub2List().size(); i++) {
			for (int j = 0; j < list.get(position).getSub2List().get(i)
					.getSub3List().size(); j++) {
				for (int k = 0; k < list.get(position).getSub2List().get(i)
						.getSub3List().get(j).getScoresList().size(); k++) {
					Log.e("huy",
							list.get(position).getSub2List().get(i)
									.getSub3List().get(j).getScoresList()
									.get(k).getScore());
					score.add(list.get(position).getSub2List().get(i)
							.getSub3List().get(j).getScoresList().get(k)
							.getScore());
					createTime.add(list.get(position).getSub2List().get(i)
							.getSub3List().get(j).getScoresList().get(k)
							.getCreateTime());
					testId.add(list.get(position).getSub2List().get(i)
							.getSub3List().get(j).getScoresList().get(k)
							.getId());
				}
			}
		}
		// A new child adapter on every bind means a recycled row's nested list is replaced rather
		// than mixed with the previous chapter's scores. The adapter is attached before its data
		// is set, and each setter redraws.
		holder.lv_group.setAdapter(resultsChildTestAdapter);
		resultsChildTestAdapter.setList(score);
		resultsChildTestAdapter.setTime(createTime);
		return convertView;
	}

	class ResultsChildHolder {
		TextView tv_results_name;
		TextView tv_results_name_chapter;
		MyListView lv_group;

	}
}
