/*
 * Binds a list of name strings to rows of item_learn_change, reusing each row's views through a
 * Holder stored in the view's tag. Each row shows its name as text and gets an image background
 * chosen by exact name match. Tapping a row only shows a short toast. getCount reports zero until
 * setList supplies a list.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;
import com.bm.util.ToastUtil;

import java.util.ArrayList;

public class LearnHighSchoolAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> list;

	public LearnHighSchoolAdapter(Activity activity) {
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
	 * Keeps the caller's list itself, not a copy, and redraws; passing null empties the view.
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
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_learn_change, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_item_learn_change);
			holder.text = (TextView) convertView.findViewById(R.id.tv_item_learn_change);
			holder.ll_learn_change=(LinearLayout) convertView.findViewById(R.id.ll_learn_change);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Set again on every bind, recycled rows included; the listener reads no position, so
		// every row behaves the same.
		holder.ll_learn_change.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ToastUtil.showShort(activity, "此功能未开放，敬请期待");
			}
		});
		holder.text.setText(list.get(position));
		// Names other than the four checked below get no background; a recycled row's is cleared
		// first.
		holder.image.setBackgroundResource(0);
		// The checks use plain equals, so any difference in spacing or case falls through to no
		// background; the first and fourth names both map to wenxue.
		if(list.get(position).equals("南开大学")){
			holder.image.setBackgroundResource(R.drawable.wenxue);
		}
		if(list.get(position).equals("北京大学")){
			holder.image.setBackgroundResource(R.drawable.gongxue);
		}
		if(list.get(position).equals("海事大学")){
			holder.image.setBackgroundResource(R.drawable.guanlixue);
		}
		if(list.get(position).equals("同济大学")){
			holder.image.setBackgroundResource(R.drawable.wenxue);
		}
		return convertView;
	}

	class Holder {
		ImageView image;
		TextView text;
		LinearLayout ll_learn_change;
	}

}
