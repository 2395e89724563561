/*
 * Lists the sub-resources of one chapter as item_study_detail rows with an icon and a title.
 * setList replaces the data and redraws, and getView picks the icon and the text from each entry's
 * resType.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.bean.InMediaStudyBean;
import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;

public class StudyItemAdapter extends BaseAdapter{
    Activity activity;
    ArrayList<InMediaStudyBean> list;

    public StudyItemAdapter(Activity activity){
        this.activity=activity;
    }
    @Override
    public int getCount() {
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setList(ArrayList<InMediaStudyBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudyItemHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(activity).inflate(R.layout.item_study_detail,null);
            holder=new StudyItemHolder(convertView);
            convertView.setTag(holder);
        }else
            holder=(StudyItemHolder)convertView.getTag();
        // Only resType "video" counts as a video. Every other type, "3d" included, falls to the
        // else branch, which shows the three_d drawable and a fixed title instead of the resource
        // name. Both branches set icon and text, so a recycled view keeps nothing from its earlier
        // row.
        if (list.get(position).getResType().equals("video")){
            holder.tv_img.setBackgroundResource(R.drawable.video);
            holder.tv_title.setText(list.get(position).getResName());
        }else {
            holder.tv_img.setBackgroundResource(R.drawable.three_d);
            holder.tv_title.setText("三维仿真");
        }
        return convertView;
    }

    /**
     * Bound through ButterKnife when a row is first inflated; later binds reuse it from the view
     * tag.
     */
    class StudyItemHolder {
        @Bind(R.id.tv_img)
        TextView tv_img;
        @Bind(R.id.tv_title)
        TextView tv_title;
        public StudyItemHolder(View v){
            ButterKnife.bind(this,v);
        }
    }
}
