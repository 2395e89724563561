/*
 * Lists a fixed set of five titles in a MyListView; tapping any row only shows a toast.
 * onCreateView inflates the layout and then calls init, which needs that inflated view to find the
 * list. The data hooks and onSuccess inherited from BaseFragment have empty bodies here.
 */
package com.bm.activity.home_work;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bm.adapter.HomeWorkLessonAdapter;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;
import com.bm.util.ToastUtil;
import com.bm.widget.MyListView;

import java.util.ArrayList;

public class HomeWorkLessonFragment extends BaseFragment {
    private Activity activity;
    private View view;
    private MyListView lv_lesson;
    private HomeWorkLessonAdapter adapter;
    private ArrayList<String> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Inflating with a null parent means the layout root's LayoutParams are not applied
        // against the container.
        view = LayoutInflater.from(activity).inflate(R.layout.fg_lesson, null);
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
        lv_lesson = (MyListView) view.findViewById(R.id.lv_lesson);
        adapter = new HomeWorkLessonAdapter(activity);
        // list is a field that outlives the view, so it is cleared before the five titles go in.
        list.clear();
        list.add("雪山飞狐");
        list.add("笑傲江湖");
        list.add("天龙八部");
        list.add("射雕英雄传");
        list.add("倚天屠龙记");
        // The adapter receives the list through setList before the list view receives the adapter.
        adapter.setList(list);
        lv_lesson.setAdapter(adapter);
        lv_lesson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row gives the same toast, whatever its position.
                ToastUtil.showShort(activity, "功能待确定");
            }
        });
    }
}
