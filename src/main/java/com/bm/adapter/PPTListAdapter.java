/*
 * Lists PPTBean resources by name, one text view per row from item_in_ppt, with a Holder kept in
 * the tag for recycled rows. getView shows a resource's name only when its URL ends in pdf.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.bean.PPTBean;
import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;

public class PPTListAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<PPTBean> list;

	public PPTListAdapter(Activity activity) {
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

	public void setList(ArrayList<PPTBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PPtHolder holder = null;
		if (convertView == null) {
			holder = new PPtHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_in_ppt,
					null);
			holder.tv_item_ppt = (TextView) convertView.findViewById(R.id.tv_item_ppt);
			convertView.setTag(holder);
		} else {
			holder = (PPtHolder) convertView.getTag();
		}
		String pdf = list.get(position).getResUrl();
		// Only PDF resources get their name shown; other rows are blank, recycled ones too
		if (pdf.length() >= 3 && pdf.substring(pdf.length() - 3,
				pdf.length()).equals("pdf")) {
			holder.tv_item_ppt.setText(list.get(position).getResName());
		} else {
			holder.tv_item_ppt.setText("");
		}
		return convertView;
	}

	class PPtHolder {
		TextView tv_item_ppt;
	}
}
