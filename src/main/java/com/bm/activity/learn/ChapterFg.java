package com.bm.activity.learn;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.adapter.ChapterDetailAdapter;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;
import com.bm.util.PreferencesUtil;
import com.bm.widget.MyListView;

import java.util.ArrayList;

/**
 * Shows the stored title and a list of strings, both read from preferences.
 */
public class ChapterFg extends BaseFragment {
    ChapterDetailAdapter chapterDetailAdapter;
    Activity activity;
    ArrayList<String> arrayList = new ArrayList<>();
    View view;
    private MyListView lv_chapter_detail;
    private TextView tv_chapter_title;
    private String titleName;
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Inflated with a null parent, so layout params on the root of the layout file are
        // ignored.
        view = LayoutInflater.from(activity).inflate(R.layout.fg_chapter_detail, null);
        init();
        return view;
    }

    private void init() {
        chapterDetailAdapter = new ChapterDetailAdapter(activity);
        lv_chapter_detail = (MyListView) view.findViewById(R.id.lv_chapter_detail);
        tv_chapter_title = (TextView) view.findViewById(R.id.tv_chapter_title);
        titleName = PreferencesUtil.getStringPreferences(this.activity, "titleName");
        tv_chapter_title.setText(titleName);
        // stored list is in "[a,b,c]" form: strip the brackets and split
        String list = PreferencesUtil.getStringPreferences(this.activity, "list");
        if (list != null && list.length() > 2) {
            // For example "[a,b,c]" gives "a", "b" and "c". A space after a comma stays in the
            // item. An empty list "[]" (or no value) shows no rows. arrayList is emptied first, as
            // a rebuilt view runs this again.
            String[] arr = list.substring(1, list.length() - 1).split(",");
            arrayList.clear();
            for (int i = 0; i < arr.length; i++) {
                arrayList.add(arr[i]);
            }
            setData();
        }

    }

    private void setData() {
        chapterDetailAdapter.setList(arrayList);
        lv_chapter_detail.setAdapter(chapterDetailAdapter);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(BaseModel res) {
        res.getInfCode();
    }
}
