/*
 * Fragment listing five fixed course names. CirCleAc swaps it into content_frame when the lesson
 * tab is picked and start is not "1". A tap on any row opens LearnDetailAc and closes the hosting
 * activity.
 */
package com.bm.activity.home_page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bm.activity.learn.LearnDetailAc;
import com.bm.adapter.LessonAdapter;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;
import com.bm.widget.MyListView;

import java.util.ArrayList;

public class LessonFragment extends BaseFragment {

    private View view;
    private Activity activity;
    private MyListView lv_lesson;
    private LessonAdapter adapter;
    /**
     * This is a field, so init() clears it before adding the five names, for a view created again
     * on the same instance.
     */
    private ArrayList<String> list=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity=getActivity();
        // Inflated without a parent, so the XML root's layout parameters are dropped; the fragment
        // manager adds the returned view to the container.
        view= LayoutInflater.from(activity).inflate(R.layout.fg_lesson,null);
        init();
        return view;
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

    }

    private void init() {
        // Needs view inflated first, because lv_lesson is looked up inside it; each call builds a
        // fresh adapter over the refilled list.
        lv_lesson=(MyListView)view.findViewById(R.id.lv_lesson);
        adapter=new LessonAdapter(activity);
        list.clear();
        list.add("雪山飞狐");
        list.add("笑傲江湖");
        list.add("天龙八部");
        list.add("射雕英雄传");
        list.add("倚天屠龙记");
        adapter.setList(list);
        lv_lesson.setAdapter(adapter);
        lv_lesson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is ignored: every row opens LearnDetailAc with no extras.
                // activity.finish() then closes the host, so Back from the detail screen does not
                // return to it.
                Intent intent=new Intent(activity,LearnDetailAc.class);
                startActivity(intent);
                activity.finish();
            }
        });
    }

}
