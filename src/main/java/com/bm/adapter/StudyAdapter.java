/*
 * Binds chapter beans, each carrying a list of sub-resources, to item_chapter_detail rows. getView
 * sets the title, decides whether the ll_show panel starts open, attaches a new StudyItemAdapter
 * over the chapter's sub-resources and reveals the video and 3D entry rows according to the
 * resource types present. Both entry rows start a new activity with the chapter's full
 * sub-resource list. All click handlers read the list and the position captured at bind time.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.learn.ThreeDAc;
import com.bm.activity.learn.VideoListAc;
import com.bm.bean.InMediaStudyBean;
import com.bm.bean.MediaStudyBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.widget.MyListView;

import java.util.ArrayList;

/**
 * Chapter list. Each row shows a title, an expandable ll_show panel, entry rows for the
 * chapter's video and 3D resources and a nested list of its sub-resources with its own adapter.
 */
public class StudyAdapter extends BaseAdapter{
    Activity activity;
    ArrayList<MediaStudyBean<InMediaStudyBean>> list;

    public StudyAdapter(Activity activity){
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

    /**
     * Replaces the list reference and redraws; a null list just shows zero rows.
     */
    public void setList(ArrayList<MediaStudyBean<InMediaStudyBean>> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final StudyHolder holder;
        if (null==convertView){
            convertView= LayoutInflater.from(activity).inflate(R.layout.item_chapter_detail,null);
            holder=new StudyHolder(convertView);
            convertView.setTag(holder);
        }else
            holder=(StudyHolder)convertView.getTag();
        holder.name.setText(list.get(position).getName());
        // Only row 0 starts open; a recycled view gets its panel set again.
        holder.show.setVisibility(position==0?View.VISIBLE:View.GONE);
        // The tag records the panel state for the click toggle: "0" means open and "1" means
        // closed. It lives only on the view, so a toggled row is reset to this default whenever it
        // is bound again.
        holder.show.setTag(position==0?"0":"1");
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was set just above during binding, so it is never null here. Each tap
                // flips both visibility and tag together, keeping them in step.
                if (holder.show.getTag().equals("1")){
                    holder.show.setVisibility(View.VISIBLE);
                    holder.show.setTag("0");
                }else {
                    holder.show.setVisibility(View.GONE);
                    holder.show.setTag("1");
                }
            }
        });
        // A new nested adapter is made on every bind; calling setList after setAdapter makes it
        // redraw with this chapter's sub-resources.
        StudyItemAdapter studyItemAdapter=new StudyItemAdapter(activity);
        holder.lv_item_chapter.setAdapter(studyItemAdapter);
        studyItemAdapter.setList(list.get(position).getSubres());
        // Both entry rows are hidden first because a recycled view keeps the visibility of its
        // previous row. The video row comes back if any sub-resource has resType "video", the 3D
        // row if any has resType "3d".
        holder.rl_3d.setVisibility(View.GONE);
        holder.rl_video.setVisibility(View.GONE);
        // Example: sub-resource types video, video give only the video row; video, 3d show both
        // rows; an empty list leaves both hidden.
        for (int i=0;i<list.get(position).getSubres().size();i++){
            if (list.get(position).getSubres().get(i).getResType().equals("video"))
                holder.rl_video.setVisibility(View.VISIBLE);
            if (list.get(position).getSubres().get(i).getResType().equals("3d"))
                holder.rl_3d.setVisibility(View.VISIBLE);
        }
        holder.rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, VideoListAc.class);
                // The unfiltered sub-resource list is passed, so it holds entries of every type.
                // As an ArrayList it goes through the Serializable overload of putExtra.
                intent.putExtra("list",list.get(position).getSubres());
                activity.startActivity(intent);
            }
        });
        holder.rl_3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ThreeDAc.class);
                intent.putExtra("list",list.get(position).getSubres());
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields by id from the row view. The StudyHolder binder supplies
     * the lookups, so the ids here and there must match.
     */
    class StudyHolder {
        @Bind(R.id.lv_item_chapter)
        MyListView lv_item_chapter;
        @Bind(R.id.tv_chapter_detail_title)
        TextView name;
        @Bind(R.id.ll_show)
        LinearLayout show;
        @Bind(R.id.rl_video)
        RelativeLayout rl_video;
        @Bind(R.id.rl_3d)
        RelativeLayout rl_3d;
        public StudyHolder(View v){
            ButterKnife.bind(this,v);
        }
    }

}
