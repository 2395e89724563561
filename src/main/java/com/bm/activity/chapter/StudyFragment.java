/*
 * Shows the study media list for the chapter whose id is stored under "chapterID". onCreateView
 * inflates the layout and calls getData. getData creates the adapter, attaches it to the list,
 * then sends a request tagged 25. When the reply arrives, onSuccess gives the parsed list to the
 * adapter. With no network, a toast is shown and the list stays empty.
 */
package com.bm.activity.chapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.adapter.StudyAdapter;
import com.bm.bean.InMediaStudyBean;
import com.bm.bean.MediaStudyBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.widget.MyListView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class StudyFragment extends BaseFragment {
    private View view;
    private Activity activity;
    MyListView lv_chapter_detail;
    StudyAdapter studyAdapter;
    private String id;
    /**
     * Starts empty and is replaced wholesale by each successful reply. It is not merged with
     * earlier entries.
     */
    ArrayList<MediaStudyBean<InMediaStudyBean>> bean = new ArrayList<MediaStudyBean<InMediaStudyBean>>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity=getActivity();
        view=LayoutInflater.from(activity).inflate(R.layout.fg_chapter_detail,null);
        getData();
        return view;
    }

    @Override
    protected void getData() {
        // The adapter is attached before the request is sent, so onSuccess always has a list to
        // fill.
        studyAdapter = new StudyAdapter(activity);
        lv_chapter_detail = (MyListView) view.findViewById(R.id.lv_chapter_detail);
        lv_chapter_detail.setAdapter(studyAdapter);
        // 请求网络
        id = PreferencesUtil.getStringPreferences(activity, "chapterID");
        if (NetworkUtil.CheckConnection(activity)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("sub2Id", id);

            // The nested generic type has to be captured this way so the parser can build
            // MediaStudyBean<InMediaStudyBean> items, not raw maps.
            Type t = new TypeToken<BaseModel<ArrayList<MediaStudyBean<InMediaStudyBean>>>>() {
            }.getType();
            BaseAsyncTask<ArrayList<MediaStudyBean<InMediaStudyBean>>> task = new BaseAsyncTask<ArrayList<MediaStudyBean<InMediaStudyBean>>>(
                    this, t, 25);
            task.execute(map);
        } else {
            ToastUtil.showShort(activity, R.string.please_check_network);
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(BaseModel res) {
        // Only code 25, the code given to the task above, is handled. A null object leaves the
        // previous list showing.
        switch (res.getInfCode()) {
            case 25:
                if (res.getObject() != null) {
                    bean = (ArrayList<MediaStudyBean<InMediaStudyBean>>) res.getObject();
                    studyAdapter.setList(bean);
                }
                break;
        }

    }
}
