/*
 * Shows chapter sections as rows whose title toggles a detail area and whose video area opens
 * VideoActivity. setList replaces the data and refreshes the view. On each bind, getView restores
 * the default state, with the detail area open only for row 0. It records that state in the detail
 * view's tag and attaches fresh click listeners that read and flip the tag.
 */
package com.bm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.activity.scanning.VideoActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;

import java.util.ArrayList;

public class ChapterDetailAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<String> list;

	public ChapterDetailAdapter(Activity a) {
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

	public void setList(ArrayList<String> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is created on every call; on a recycled row it is replaced by the tagged
		// holder before use.
		ChapterDetailHolder holder = new ChapterDetailHolder();
		final ChapterDetailHolder finalHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_chapter_detail, null);
			holder.name = (TextView)convertView.findViewById(R.id.tv_chapter_detail_title);
			holder.show = (LinearLayout)convertView.findViewById(R.id.ll_show);
			holder.rl_video = (RelativeLayout)convertView.findViewById(R.id.rl_video);
			convertView.setTag(holder);
		} else {
			holder = (ChapterDetailHolder) convertView.getTag();
		}
		holder.name.setText(list.get(position));
		// Only row 0 is opened here. Other rows, recycled ones too, are closed.
		holder.show.setVisibility(position==0?View.VISIBLE:View.GONE);
		// Copied into a final local so the click listeners can capture it.
		finalHolder=holder;
		// "1" marks the detail area as collapsed, "0" as expanded
		finalHolder.show.setTag(position==0?"0":"1");

		holder.name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles on the tag rather than on visibility: "1" opens the area and stores "0",
				// while any other value closes it and stores "1".
				if(finalHolder.show.getTag().equals("1")){
					finalHolder.show.setVisibility(View.VISIBLE);
					finalHolder.show.setTag("0");
				}else{
					finalHolder.show.setVisibility(View.GONE);
					finalHolder.show.setTag("1");
				}
			}
		});
		// Every row starts the same video: the URL stored under the "videoUrl" preference, read at
		// click time and passed as the "url" extra.
		holder.rl_video.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,VideoActivity.class);
				intent.putExtra("url", PreferencesUtil.getStringPreferences(activity, "videoUrl"));
				activity.startActivity(intent);
			}
			
		});
		return convertView;
	}

	class ChapterDetailHolder {
		TextView name;
		LinearLayout show;
		RelativeLayout rl_video;
	}

}
