/*
 * Shows a list of text labels, one row per string, each row built from item_learn_change with an
 * icon, a caption and a clickable container. setList stores the caller's strings and refreshes the
 * view. getView reuses rows through a Holder kept in the view's tag, picks an icon for four fixed
 * labels, and makes every row's tap show the same short toast.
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
import com.bm.util.ToastUtil;

import java.util.ArrayList;

public class HomeWorkSchoolAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Stays null until setList is called; getCount then returns zero, so no rows are requested.
     */
    ArrayList<String> list;

    public HomeWorkSchoolAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every row, so row data is reachable
        // only through the caller's own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder holder;
        // Inflation and the three findViewById lookups happen once per new view; recycled views
        // reuse the Holder from their tag.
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
        // Each bind attaches a fresh listener, replacing the one left by the previous row on a
        // recycled view.
        holder.ll_learn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showShort(activity, "此功能未开放，敬请期待");
            }
        });
        holder.text.setText(list.get(position));
        // Labels are compared exactly. The first and fourth label both map to R.drawable.wenxue,
        // and an unmatched label keeps whatever background the recycled view already had.
        if (list.get(position).equals("南开大学")) {
            holder.image.setBackgroundResource(R.drawable.wenxue);
        }
        if (list.get(position).equals("北京大学")) {
            holder.image.setBackgroundResource(R.drawable.gongxue);
        }
        if (list.get(position).equals("海事大学")) {
            holder.image.setBackgroundResource(R.drawable.guanlixue);
        }
        if (list.get(position).equals("同济大学")) {
            holder.image.setBackgroundResource(R.drawable.wenxue);
        }
        return view;
    }

    class Holder {
        LinearLayout ll_learn_change;
        ImageView image;
        TextView text;
    }
}
