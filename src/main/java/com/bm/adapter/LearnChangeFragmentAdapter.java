/*
 * Shows a list of category labels, each row built from item_learn_change with an icon and a
 * caption, without any click behaviour. The caller hands over strings through setList. getView
 * binds each string, reuses rows through a Holder kept in the view's tag, and chooses one of eight
 * drawables by exact label. setList only stores the list, so refreshing the view is left to the
 * caller.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;

public class LearnChangeFragmentAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Null until setList is called; getCount treats that as an empty list.
     */
    ArrayList<String> list;

    public LearnChangeFragmentAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so callers keep their
        // own reference to the labels.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setList(ArrayList<String> list) {
        // No notifyDataSetChanged is called, so the list should be set before the adapter is
        // attached to a list view, or the caller must notify the adapter itself.
        this.list = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder holder;
        // The container ll_learn_change is looked up and held, but no listener is attached to it
        // in this adapter.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_learn_change, null);
            holder.image = (ImageView) view.findViewById(R.id.iv_item_learn_change);
            holder.text = (TextView) view.findViewById(R.id.tv_item_learn_change);
            holder.ll_learn_change = (LinearLayout) view.findViewById(R.id.ll_learn_change);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.text.setText(list.get(position));
        // For example, the label "理学" sets R.drawable.lixue. A label matching none of the eight
        // keeps the background the recycled view already had.
        if (list.get(position).equals("文学")) {
            holder.image.setBackgroundResource(R.drawable.wenxue);
        }
        if (list.get(position).equals("工学")) {
            holder.image.setBackgroundResource(R.drawable.gongxue);
        }
        if (list.get(position).equals("管理学")) {
            holder.image.setBackgroundResource(R.drawable.guanlixue);
        }
        if (list.get(position).equals("经济学")) {
            holder.image.setBackgroundResource(R.drawable.jingji);
        }
        if (list.get(position).equals("理学")) {
            holder.image.setBackgroundResource(R.drawable.lixue);
        }
        if (list.get(position).equals("教育学")) {
            holder.image.setBackgroundResource(R.drawable.jjiaoyuxue);
        }
        if (list.get(position).equals("艺术学")) {
            holder.image.setBackgroundResource(R.drawable.yishuxue);
        }
        if (list.get(position).equals("农学")) {
            holder.image.setBackgroundResource(R.drawable.nongxue);
        }
        return view;
    }

    class Holder {
        LinearLayout ll_learn_change;
        ImageView image;
        TextView text;
    }
}
