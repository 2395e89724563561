/*
 * Shows study sections as rows made of an icon and a label, and sends a tap to the matching
 * screen. The label text drives both parts: getView picks the icon by comparing the label with
 * four fixed labels, and the click listener compares it again at tap time to choose the target.
 * 习题案例 and 考题测试 open ChangeLessonAc with type "1" or "2", and 仿真训练 only shows a toast. 成绩分析 opens
 * ResultsAc when the isLogin preference is "1" and LoginAc otherwise.
 */
package com.bm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.activity.home_work.ChangeLessonAc;
import com.bm.activity.home_work.ResultsAc;
import com.bm.activity.start.LoginAc;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;

import java.util.ArrayList;

public class HomeWorkChangeAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> list;

	public HomeWorkChangeAdapter(Activity act) {
		activity = act;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_home_work_change, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_item_learn_change);
			holder.text = (TextView) convertView.findViewById(R.id.tv_item_learn_change);
			holder.ll_learn_change = (LinearLayout) convertView.findViewById(R.id.ll_learn_change);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Each known label maps to one drawable; a label that matches none of them sets no
		// drawable and keeps the row's current background.
		if (list.get(position).equals("习题案例")) {
			holder.image.setBackgroundResource(R.drawable.xt);
		}
		if (list.get(position).equals("考题测试")) {
			holder.image.setBackgroundResource(R.drawable.kt);
		}
		if (list.get(position).equals("仿真训练")) {
			holder.image.setBackgroundResource(R.drawable.fz);
		}
		if (list.get(position).equals("成绩分析")) {
			holder.image.setBackgroundResource(R.drawable.cj); 
		}
		holder.text.setText(list.get(position));
		// position is captured but list is read at click time, so after setList a tap acts on the
		// new list's item at that position.
		holder.ll_learn_change.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(list.get(position).equals("习题案例")){
					Intent intent = new Intent(activity,ChangeLessonAc.class);
					intent.putExtra("type", "1");
					activity.startActivity(intent);
				}
				
				if(list.get(position).equals("考题测试")){
					Intent intent = new Intent(activity,ChangeLessonAc.class);
					intent.putExtra("type", "2");
					activity.startActivity(intent);
				}
				
				if(list.get(position).equals("仿真训练")){
					ToastUtil.showShort(activity, "功能暂未开放");
				}
				
				if(list.get(position).equals("成绩分析")){
					// Only the exact value "1" counts as logged in; any other value opens LoginAc
					// instead of ResultsAc.
					if (PreferencesUtil.getStringPreferences(activity, "isLogin").equals("1")) {
					Intent intent = new Intent(activity,ResultsAc.class);
					activity.startActivity(intent);}else{
						Intent it = new Intent(activity,LoginAc.class);
						activity.startActivity(it);
					}
				}
			}

		});
		return convertView;
	}

	class Holder {
		ImageView image;
		TextView text;
		LinearLayout ll_learn_change;
	}

}
