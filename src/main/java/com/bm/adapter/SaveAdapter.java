/*
 * Binds a list of plain strings to item_save rows, each holding a name, a clickable area and a
 * nested MyListView with its own InSaveAdapter. getView fills the name from the list, refills the
 * shared inList field with two fixed titles and hands it to a fresh InSaveAdapter on every bind.
 * Tapping the row area opens LearnDetailAc with that row's string as the "name" extra. Tapping any
 * nested entry opens VideoActivity with one fixed "url" extra.
 */
package com.bm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.activity.learn.LearnDetailAc;
import com.bm.activity.scanning.VideoActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.widget.MyListView;

import java.util.ArrayList;

public class SaveAdapter extends BaseAdapter{
    Activity activity;
    ArrayList<String> list;

    /**
     * One list reused by every bind: getView clears and refills it, so each nested adapter created
     * there holds this same object.
     */
    ArrayList<String> inList=new ArrayList<>();
    InSaveAdapter inSaveAdapter;

    public SaveAdapter(Activity activity){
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
     * Only stores the reference and does not notify observers, so it must be called before the
     * adapter is attached, or be followed by notifyDataSetChanged.
     */
    public void setList(ArrayList<String> list){
        this.list=list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView==null){
            holder=new Holder();
            convertView= LayoutInflater.from(activity).inflate(R.layout.item_save,null);
            holder.name=(TextView)convertView.findViewById(R.id.tv_save_name);
            holder.rl_item_save=(RelativeLayout)convertView.findViewById(R.id.rl_item_save);
            holder.lv_in_item_save=(MyListView)convertView.findViewById(R.id.lv_in_item_save);
            convertView.setTag(holder);
        }else {
            holder=(Holder)convertView.getTag();
        }
        inSaveAdapter = new InSaveAdapter(activity);
        holder.name.setText(list.get(position));

        inList.clear();
        inList.add("天龙八部");
        inList.add("射雕英雄传");

        inSaveAdapter.setList(inList);
        holder.lv_in_item_save.setAdapter(inSaveAdapter);
        // The nested click ignores the tapped position, so every entry starts VideoActivity with
        // the same url extra.
        holder.lv_in_item_save.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(activity, VideoActivity.class);
                intent.putExtra("url","http://vod.example/sample.f30.mp4");
                activity.startActivity(intent);
            }
        });

        holder.rl_item_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity,LearnDetailAc.class);
                intent.putExtra("name",list.get(position));
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    class Holder{
        TextView name;
        RelativeLayout rl_item_save;
        MyListView lv_in_item_save;
    }
}
