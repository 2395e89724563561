/*
 * Shows a user's results in two lists. A first request (code 33) fills lv_results with rows, and
 * tapping a row requests that row's breakdown (code 36) for lv_chapter_results. onCreate runs init
 * before getData, so both adapters exist and are attached before any reply arrives. onSuccess
 * sends each reply to the matching adapter by its code, and any failure shows one toast.
 */
package com.bm.activity.home_work;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.adapter.ResultsChildAdapter;
import com.bm.adapter.ResultsGroupAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.ResultsBean;
import com.bm.bean.ResultsChildBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.ToastUtil;
import com.bm.widget.MyListView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResultsAc extends BaseActivity implements AdapterView.OnItemClickListener {
    public List<String> groupArray;
    public List<List<String>> childArray;
    @Bind(R.id.lv_results)
    MyListView lv_results;
    @Bind(R.id.lv_chapter_results)
    MyListView lv_chapter_results;
    ResultsGroupAdapter resultsGroupAdapter;
    ResultsChildAdapter resultsChildAdapter;
    /**
     * Kept from the code-33 reply so a row click can look up that row's subId; it stays null until
     * that reply arrives.
     */
    ResultsBean resultsBean;
    /**
     * Only page 1 is requested, because nothing in this class changes page.
     */
    private int page=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_results);
        ButterKnife.bind(this);
        init();
        getData();
    }

    private void getData() {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<>();
            // page goes as an int and pageSize as the string "10", together with the current
            // user's id.
            map.put("page",page);
            map.put("pageSize","10");
            map.put("userId", getUserData().getUserId());
            Type t = new TypeToken<BaseModel<ResultsBean>>() {
            }.getType();
            BaseAsyncTask<ResultsBean> task = new BaseAsyncTask<ResultsBean>(this, t, 33);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }


    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()){
            case 33:
                if (res.getObject() != null) {
                    resultsBean= (ResultsBean) res.getObject();
                    // The rows given to the group adapter are the same list that onItemClick
                    // indexes by position.
                    resultsGroupAdapter.setList(resultsBean.getRows());
                }
                break;
            case 36:
                if (res.getObject() != null) {
                    // Cast to the list type named by the TypeToken in getChildData.
                    ArrayList<ResultsChildBean> resultsChildBeen= (ArrayList<ResultsChildBean>) res.getObject();
                    resultsChildAdapter.setList(resultsChildBeen);
                }
                break;
        }
    }

    @Override
    public void onFail(BaseModel res) {
        super.onFail(res);
        // Every failed request, of either code, gets this single toast.
        toast("服务器异常，请稍后尝试");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position maps straight onto getRows(), because the group adapter was given that list;
        // this needs resultsBean from an earlier code-33 reply.
        getChildData(resultsBean.getRows().get(position).getSubId());
    }

    private void getChildData(String subId) {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<>();
            // The row's subId is sent under the key sub1Id, with the user's id.
            map.put("sub1Id", subId);
            map.put("userId", getUserData().getUserId());
            Type t = new TypeToken<BaseModel<ArrayList<ResultsChildBean>>>() {
            }.getType();
            BaseAsyncTask<ArrayList<ResultsChildBean>> task = new BaseAsyncTask<ArrayList<ResultsChildBean>>(this, t, 36);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }

    private void init() {
        // tv_center is inherited from BaseActivity and holds the screen title.
        tv_center.setText("成绩分析");
        resultsGroupAdapter = new ResultsGroupAdapter(this);
        resultsChildAdapter = new ResultsChildAdapter(this);
        lv_results.setAdapter(resultsGroupAdapter);
        lv_results.setOnItemClickListener(this);
        lv_chapter_results.setAdapter(resultsChildAdapter);


    }
}
