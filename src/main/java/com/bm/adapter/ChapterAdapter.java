/*
 * Builds an accordion of chapters: each row shows a chapter name and, beneath it, a nested
 * MyListView of sections that a tap on the header opens or closes. Every row's nested list shares
 * one InChapterAdapter, which getView refills with the same three fixed entries on each bind. The
 * open or closed state lives in the nested list's tag; it is set by position on each bind and
 * flipped by the header's click listener.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;
import com.bm.widget.MyListView;

import java.util.ArrayList;

public class ChapterAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> list;
	/**
	 * A scratch list reused on every bind; it is cleared and refilled before being handed to
	 * inChapterAdapter.
	 */
	ArrayList<String> testList = new ArrayList<String>();
	/**
	 * Created once and attached to every row's nested list, so all rows show the same entries.
	 */
	InChapterAdapter inChapterAdapter;
	
	public ChapterAdapter(Activity a){
		activity = a;
		inChapterAdapter = new InChapterAdapter(activity);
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
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Declared final so the click listener below can reach this row's views.
		final Holder holder;
		if(convertView==null){
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_chapter, null);
			holder.click = (RelativeLayout)convertView.findViewById(R.id.rl_chapter);
			holder.name = (TextView)convertView.findViewById(R.id.tv_chapter_name);
			holder.iv_chapter = (ImageView)convertView.findViewById(R.id.iv_chapter);
			holder.lv = (MyListView)convertView.findViewById(R.id.lv_item_chapter);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		// "1" marks the sub list as collapsed, "0" as expanded
		holder.lv.setTag(position==0?"0":"1");
		
		testList.clear();
		testList.add("国际航运");
		testList.add("计算机与科学");
		testList.add("高等物理");
		inChapterAdapter.setList(testList);
		holder.name.setText(list.get(position));
		holder.lv.setAdapter(inChapterAdapter);
		// Only the first chapter is open. Other rows, recycled ones too, are closed.
		holder.lv.setVisibility(position==0?View.VISIBLE:View.GONE);
		// Each bind puts a new listener in place of the old one. It reads the tag at click time
		// rather than the position, so it follows whatever state the row currently holds. Opening
		// sets the shang arrow and closing sets xia.
		holder.click.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(holder.lv.getTag().equals("1")){
					holder.lv.setVisibility(View.VISIBLE);
					holder.iv_chapter.setBackgroundResource(R.drawable.shang);
					holder.lv.setTag("0");
				}else{
					holder.lv.setVisibility(View.GONE);
					holder.iv_chapter.setBackgroundResource(R.drawable.xia);
					holder.lv.setTag("1");
				}
				
			}
			
		});
		return convertView;
	}
	class Holder{
		ImageView iv_chapter;
		RelativeLayout click;
		TextView name;
		MyListView lv;
	}

}
