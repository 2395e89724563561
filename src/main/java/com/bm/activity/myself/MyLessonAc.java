/*
 * Shows the courses the signed-in user follows. onCreate builds the screen and getLesson sends one
 * request under code 32 for the first 100 rows. onSuccess copies the reply rows into the shared
 * list and hands that list to the adapter. Row clicks read the same list by position. A tapped
 * course opens LearnDetailAc, and its bookId is stored in preferences under "bookId". Without a
 * connection only a toast is shown and nothing is requested.
 */
package com.bm.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bm.activity.learn.LearnDetailAc;
import com.bm.adapter.AllSubjectAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.ApplyListBean;
import com.bm.bean.HotLessonBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * classification：我的课程（关注的课程）
 */
public class MyLessonAc extends BaseActivity implements AdapterView.OnItemClickListener {
    ListView lv_my_lesson;
    private AllSubjectAdapter adapter;
    /**
     * Filled in onSuccess and indexed by onItemClick; because the adapter is given this list, a
     * clicked position names the same course the row shows.
     */
    private ArrayList<HotLessonBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_my_lesson);
        lv_my_lesson = (ListView) findViewById(R.id.lv_my_lesson);
        // init must come before getLesson, since onSuccess calls setList on the adapter that init
        // creates.
        init();
        getLesson();
    }

    private void init() {
        tv_center.setText("我的课程");
        adapter = new AllSubjectAdapter(this);
        lv_my_lesson.setOnItemClickListener(this);
    }

    /**
     * Requests the courses the user follows under request code 32.
     */
    private void getLesson() {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userId", getUserData().getUserId());
            // Only page 1 with pageSize 100 is asked for, so a user who follows 150 courses sees
            // the first 100.
            map.put("page", "1");
            map.put("pageSize", "100");
            // The anonymous TypeToken subclass keeps the nested generic type, so the reply rows
            // can be typed as HotLessonBean; 32 is the code onSuccess matches.
            Type t = new TypeToken<BaseModel<ApplyListBean<HotLessonBean>>>() {
            }.getType();
            BaseAsyncTask<ApplyListBean<HotLessonBean>> task = new BaseAsyncTask<>(this, t, 32);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            case 32:
                if (res.getObject() != null) {
                    ApplyListBean<HotLessonBean> data = (ApplyListBean<HotLessonBean>) res.getObject();
                    // Clearing first makes a repeated reply replace the rows instead of appending;
                    // null rows leave an empty list.
                    list.clear();
                    if (data.getRows() != null) {
                        list.addAll(data.getRows());
                    }
                    adapter.setList(list);
                    lv_my_lesson.setAdapter(adapter);
                }
                // 暂无课程 shows only once the reply has come.
                lv_my_lesson.setEmptyView(findViewById(R.id.tv_my_lesson_empty));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows without sub1 ignore the tap.
        if (list.get(position).getSub1() != null) {
            Intent intent = new Intent(this, LearnDetailAc.class);
            intent.putExtra("sub1", list.get(position).getSub1());
            intent.putExtra("name", list.get(position).getFileName());
            PreferencesUtil.setPreferences(this, "bookId", list.get(position).getBookId());
            startActivity(intent);
        }
    }
}
