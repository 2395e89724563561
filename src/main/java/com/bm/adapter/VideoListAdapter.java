/*
 * Lists resources of type "video" in item_chapter_detail rows, showing only the resource name as
 * the title. Entries of other types still get a row, with the title, the ll_show panel and the
 * video entry row all hidden. setList replaces the data and redraws.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.bean.InMediaStudyBean;
import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter{
    Activity activity;
    ArrayList<InMediaStudyBean> list;

    public VideoListAdapter(Activity activity){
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
        VideoListHolder holder;
        if (null==convertView){
            convertView= LayoutInflater.from(activity).inflate(R.layout.item_chapter_detail,null);
            holder=new VideoListHolder(convertView);
            convertView.setTag(holder);
        }else
            holder=(VideoListHolder)convertView.getTag();
        // Hidden first because a recycled view may come from a video row. For types video, 3d,
        // video the result is a titled row, a blank row, then another titled row.
        holder.name.setVisibility(View.GONE);
        if (list.get(position).getResType().equals("video")) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(list.get(position).getResName());
        }
        // The chapter-style panel and entry row from the shared layout are hidden on every bind,
        // regardless of type.
        holder.show.setVisibility(View.GONE);
        holder.rl_video.setVisibility(View.GONE);
        return convertView;
    }

    class VideoListHolder {
        @Bind(R.id.tv_chapter_detail_title)
        TextView name;
        @Bind(R.id.ll_show)
        LinearLayout show;
        @Bind(R.id.rl_video)
        RelativeLayout rl_video;
        public VideoListHolder(View v){
            ButterKnife.bind(this,v);
        }
    }

}
