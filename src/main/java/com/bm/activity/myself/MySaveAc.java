/*
 * Fetches the user's study records under code 34 (page 1, up to 100 rows) and shows each record's
 * resource name in a list. Records whose subRes is null are dropped, so list positions need not
 * match reply row positions. The screen has no click handling.
 */
package com.bm.activity.myself;

import android.os.Bundle;
import android.widget.ListView;

import com.bm.adapter.SaveAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.MySaveBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * classification：我的缓存（学习记录）
 */
public class MySaveAc extends BaseActivity {
    ListView lv_my_save;
    private SaveAdapter saveAdapter;
    private ArrayList<String> saveList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_my_save);
        lv_my_save = (ListView) findViewById(R.id.lv_my_save);
        init();
        getSave();
    }

    private void init() {
        tv_center.setText("我的缓存");
        saveAdapter = new SaveAdapter(this);
    }

    /**
     * Requests the user's study records under request code 34.
     */
    private void getSave() {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userId", getUserData().getUserId());
            map.put("page", "1");
            map.put("pageSize", "100");
            // The TypeToken keeps the generic reply type so the reply object can be cast to
            // MySaveBean below.
            Type t = new TypeToken<BaseModel<MySaveBean>>() {
            }.getType();
            BaseAsyncTask<MySaveBean> task = new BaseAsyncTask<MySaveBean>(this, t, 34);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            case 34:
                // If the reply object or its rows are null, nothing is changed and no adapter is
                // set, so the list stays blank on a first load.
                MySaveBean data = (MySaveBean) res.getObject();
                if (data != null && data.getRows() != null) {
                    // SaveAdapter shows one name per row: the name of each recorded resource.
                    saveList.clear();
                    for (MySaveBean.RowsEntity row : data.getRows()) {
                        if (row.getSubRes() != null) {
                            saveList.add(row.getSubRes().getResName());
                        }
                    }
                    // The adapter gets the names only, not the records.
                    saveAdapter.setList(saveList);
                    lv_my_save.setAdapter(saveAdapter);
                }
                break;
        }
    }
}
