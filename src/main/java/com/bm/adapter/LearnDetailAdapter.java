/*
 * Shows a list of chapters, each row with a name, an arrow image and a nested MyListView of
 * sub-items that a tap on the row header shows or hides. The caller sets chapter names through
 * setList. getView reuses rows through a Holder kept in the view's tag and resets each row's
 * expanded state. One inner adapter and one sub-item list, both created with this adapter, are
 * refilled and attached to every row's nested list.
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

public class LearnDetailAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<String> list;
    /**
     * Shared by every row: each bind clears it and adds the same three entries.
     */
    ArrayList<String> testList = new ArrayList<>();
    /**
     * Created once in the constructor and set on the nested list of every row, so all rows are
     * backed by one adapter instance.
     */
    InLearnDetailAdapter inLearnDetailAdapter;

    public LearnDetailAdapter(Activity activity) {
        super();
        this.activity = activity;
        inLearnDetailAdapter = new InLearnDetailAdapter(activity);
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
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_chapter, null);
            holder.click = (RelativeLayout) view.findViewById(R.id.rl_chapter);
            holder.name = (TextView) view.findViewById(R.id.tv_chapter_name);
            holder.iv_chapter = (ImageView) view.findViewById(R.id.iv_chapter);
            holder.lv = (MyListView) view.findViewById(R.id.lv_item_chapter);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // The arrow is hidden on every bind; the click handler below only changes its background,
        // not its visibility.
        holder.iv_chapter.setVisibility(View.GONE);
        // Every bind resets the tag to the row's state: "1" is the collapsed marker read by the
        // click listener below, "0" the expanded one of row 0.
        holder.lv.setTag(position == 0 ? "0" : "1");
        // Clearing and refilling the shared list before setList leaves it holding the same three
        // entries for every row.
        testList.clear();
        testList.add("3d展示");
        testList.add("flash小动画");
        testList.add("微客视频");
        inLearnDetailAdapter.setList(testList);
        holder.name.setText(list.get(position));
        holder.lv.setAdapter(inLearnDetailAdapter);
        // Only the first chapter is made visible here. Other rows, recycled ones too, are hidden.
        holder.lv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // Toggles the chapter's sub-list; the list's tag "1" means collapsed
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the tag set during the last bind or the last click on this view. For
                // example, row 2 is bound with tag "1", so its first tap shows the list and sets
                // "0", and a second tap hides it again.
                if (holder.lv.getTag().equals("1")) {
                    holder.lv.setVisibility(View.VISIBLE);
                    holder.iv_chapter.setBackgroundResource(R.drawable.shang);
                    holder.lv.setTag("0");
                } else {
                    holder.lv.setVisibility(View.GONE);
                    holder.iv_chapter.setBackgroundResource(R.drawable.xia);
                    holder.lv.setTag("1");
                }
            }
        });
        return view;
    }

    class Holder {
        MyListView lv;
        ImageView iv_chapter;
        RelativeLayout click;
        TextView name;
    }
}
