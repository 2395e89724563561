/*
 * Shows the micro-course videos passed in through the intent and plays one only for a logged-in
 * user. A tap stores the item's video URL and sends a view record for the item as request 37. Only
 * when that request succeeds does onSuccess start the player with the stored URL; a failure shows
 * a toast instead. The login flag is read again on resume, so returning from the login screen
 * takes effect.
 */
package com.bm.activity.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.scanning.VideoActivity;
import com.bm.activity.start.LoginAc;
import com.bm.adapter.VideoListAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.InMediaStudyBean;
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

public class VideoListAc extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_video_list)
    ListView lv_video_list;
    private VideoListAdapter adapter;
    ArrayList<InMediaStudyBean> list;
    private String login;
    /**
     * Set on a tap and read when request 37 returns, which links the click to the asynchronous
     * callback; a second tap before the reply replaces it.
     */
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_video_list);
        ButterKnife.bind(this);
        setTitleName("微课视频");

        login = PreferencesUtil.getStringPreferences(this, "isLogin");

        init();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again here because a tap by a user who is not logged in opens LoginAc, and coming
        // back from it resumes this activity.
        login = PreferencesUtil.getStringPreferences(this, "isLogin");
    }

    private void getData() {
        if (getIntent() != null) {
            list = (ArrayList<InMediaStudyBean>) getIntent().getSerializableExtra("list");
            adapter.setList(list);
        }
    }

    private void init() {
        adapter = new VideoListAdapter(this);
        lv_video_list.setAdapter(adapter);
        lv_video_list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Only the exact value "1" counts as logged in; any other value opens the login screen.
        if (login.equals("1")) {

            // Items without a URL send no record and open nothing.
            if (list.get(position).getVideoUrl() != null) {
                videoUrl = list.get(position).getVideoUrl();
                saveRecord(list.get(position).getId());
            } else {
                toast("暂无视频");
            }
        } else {
            openActivity(LoginAc.class);
            toast("请先登录");
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            // 37 is the request code that saveRecord gives its task, so this branch answers that
            // request.
            case 37:
                Intent intent = new Intent(this, VideoActivity.class);
                intent.putExtra("url", videoUrl);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onFail(BaseModel res) {
        super.onFail(res);
        switch (res.getInfCode()) {
            case 37:
                toast("视频载入失败");
                break;
        }
    }


    private void saveRecord(String id) {
        // Without a connection no request is sent, so the video never opens.
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("resId", id);
            // Reached only for logged-in users, because onItemClick checks the flag first.
            map.put("userId", getUserData().getUserId());

            Type type = new TypeToken<BaseModel<?>>() {
            }.getType();
            BaseAsyncTask<?> task = new BaseAsyncTask<>(this, type, 37);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }
}
