/*
 * Lists questions for review, one row per QuestionsBean, and renders each question title as HTML
 * in a WebView. setList swaps the data and refreshes the view in the same call. getView inflates a
 * row once, keeps its views in an AnalysisHolder tag and loads the title on each bind.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import com.bm.bean.QuestionsBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.widget.MyListView;

import java.util.ArrayList;

public class AnalysisAdapter extends BaseAdapter {
	Activity activity;
	/**
	 * Starts empty, so getCount is zero before setList is called; passing null to setList also
	 * yields zero.
	 */
	ArrayList<QuestionsBean> list = new ArrayList<QuestionsBean>();
	
	public AnalysisAdapter(Activity act){
		activity =  act;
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
	 * Replaces the data and triggers a redraw in one call.
	 */
	public void setList(ArrayList<QuestionsBean> list){
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AnalysisHolder holder;
		if(convertView==null){
			holder = new AnalysisHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_analysis, null);
			holder.wb_title_name = (WebView)convertView.findViewById(R.id.wb_title_name);
			holder.lv_item_analysis = (MyListView)convertView.findViewById(R.id.lv_item_analysis);
			holder.wb_my_answer = (WebView)convertView.findViewById(R.id.wb_my_answer);
			holder.wb_true_answer = (WebView)convertView.findViewById(R.id.wb_true_answer);
			holder.wb_analysis = (WebView)convertView.findViewById(R.id.wb_analysis);
			convertView.setTag(holder);
			
		}else{
			holder = (AnalysisHolder) convertView.getTag();
		}
		// With a null title an empty page is loaded, so a recycled row drops the previous row's title.
		if(list.get(position).getTitle()!=null){
			// The title text is loaded as an HTML document, encoded as UTF-8, with an empty base
			// URL.
			holder.wb_title_name.loadDataWithBaseURL("", list.get(position).getTitle(), "text/html", "utf-8", "");
		}else{
			holder.wb_title_name.loadDataWithBaseURL("", "", "text/html", "utf-8", "");
		}
		return convertView;
	}
	/**
	 * Caches the child views of one row and is stored as the row's tag, so recycled rows skip
	 * findViewById.
	 */
	class AnalysisHolder{
		WebView wb_title_name;
		MyListView lv_item_analysis;
		WebView wb_my_answer,wb_true_answer,wb_analysis;
	}

}
