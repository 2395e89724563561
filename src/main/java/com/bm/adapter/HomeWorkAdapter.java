/*
 * Shows the answer options of a question, with each row pairing a letter label and the option text
 * from the list. setList replaces the options and refreshes the view.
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

public class HomeWorkAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> list;
	
	public HomeWorkAdapter(Activity a){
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
		HomeWorkHolder holder;
		if (convertView == null) {
			holder = new HomeWorkHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_home_work, null);
			holder.name = (TextView)convertView.findViewById(R.id.tv_home_work_name);
			holder.content = (TextView)convertView.findViewById(R.id.tv_home_work_content);
			
			convertView.setTag(holder);
		} else {
			holder = (HomeWorkHolder) convertView.getTag();
		}
		// Positions from 6 up get no letter; their label is cleared, recycled views too.
		if(position>5){
			holder.name.setText("");
		}
		// Positions 0 to 5 are labelled A、 to F、, so a list of six options reads A、 through F、 in
		// order.
		if(position==0){
			holder.name.setText("A、");
		}
		if(position==1){
			holder.name.setText("B、");
		}
		if(position==2){
			holder.name.setText("C、");
		}
		if(position==3){
			holder.name.setText("D、");
		}
		// Positions 4 and 5 exist only when the list holds at least five items, so this check
		// holds whenever they are reached; for example, five options are labelled A、 B、 C、 D、 E、.
		if(list.size()>3){
			if(position==4){
				holder.name.setText("E、");
			}
			if(position==5){
				holder.name.setText("F、");
			}
		}
		// The option text is set for every position, including the unlabelled ones past F.
		holder.content.setText(list.get(position));
		
		return convertView;
	}

	class HomeWorkHolder {
		TextView name, content;
	}
}
