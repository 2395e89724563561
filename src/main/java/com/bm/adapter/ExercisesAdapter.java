/*
 * Lists exercise entries, with each row showing its string in the number field above a nested
 * ListView. All nested lists share one InExercisesAdapter, which getView refills on each bind with
 * the same four fixed titles, so every row shows identical entries. setList replaces the outer
 * data and refreshes the view.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;

public class ExercisesAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> list;
	/**
	 * A scratch list that is cleared and refilled on each bind before it goes to the shared
	 * adapter.
	 */
	ArrayList<String> exList = new ArrayList<String>();
	InExercisesAdapter adapter;

	public ExercisesAdapter(Activity a){
		activity = a;
		adapter = new InExercisesAdapter(activity);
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
	
	public void setList(ArrayList<String> list){
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView==null){
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_exercises, null);
			holder.num = (TextView)convertView.findViewById(R.id.tv_exercises_numbers);
			holder.name = (TextView)convertView.findViewById(R.id.tv_exercises_name);
			holder.direction = (ImageView)convertView.findViewById(R.id.iv_exercises_direction);
			holder.rl = (RelativeLayout)convertView.findViewById(R.id.rl_exercises);
			holder.lv = (ListView)convertView.findViewById(R.id.lv);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		exList.clear();
		exList.add("决战奥格瑞玛");
		exList.add("黑手熔炉");
		exList.add("暴风城的风暴");
		exList.add("冰封王座");
		adapter.setList(exList);
		holder.lv.setAdapter(adapter);
		// Only the number field is rebound from the outer list on each bind.
		holder.num.setText(list.get(position));
		return convertView;
	}
	class Holder{
		TextView num,name;
		ImageView direction;
		RelativeLayout rl;
		ListView lv;
	}

}
