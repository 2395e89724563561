/*
 * Shows share targets as item_share rows, with the name text taken from the list and the icon
 * background chosen purely by row index. setList swaps the reference and triggers a redraw, and
 * getView reuses recycled rows through a ShareHolder kept in the view tag.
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

public class ShareAdapter extends BaseAdapter{
    Activity activity;
    ArrayList<String> list;

    public ShareAdapter(Activity activity){
        this.activity=activity;
    }
    @Override
    public int getCount() {
        return list!=null?list.size():0;
    }

    /**
     * No item object or id is exposed; callers get null and 0 for every position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setList(ArrayList<String> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareHolder holder;
        if (null==convertView){
            holder=new ShareHolder();
            convertView= LayoutInflater.from(activity).inflate(R.layout.item_share,null);
            holder.icon=(TextView)convertView.findViewById(R.id.tv_icon);
            holder.name=(TextView)convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }else
            holder=(ShareHolder)convertView.getTag();
        holder.name.setText(list.get(position));

        // The icon follows position, not the name, so the list order must match the four fixed
        // drawables for indices 0 to 3. A row at index 4 or above gets no background call here and
        // shows whatever its view already had.
        if (position==0){
            holder.icon.setBackgroundResource(R.drawable.umeng_socialize_sina_on);
        }
        if (position==1){
            holder.icon.setBackgroundResource(R.drawable.umeng_socialize_qq_on);
        }
        if (position==2){
            holder.icon.setBackgroundResource(R.drawable.umeng_socialize_wechat);
        }
        if (position==3){
            holder.icon.setBackgroundResource(R.drawable.umeng_socialize_wxcircle);
        }
        return convertView;
    }

    class ShareHolder{
        TextView icon;
        TextView name;
    }
}
