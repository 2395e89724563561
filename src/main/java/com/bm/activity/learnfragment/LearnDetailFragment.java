/*
 * Shows a learning item's detail: an HTML brief read from preferences under "brief" in a WebView,
 * plus a list of three fixed names. Two header rows work as collapse toggles. Each keeps its state
 * in its view tag, "1" for shown and "2" for hidden, and onClick flips the tag, the matching
 * view's visibility and its icon. Taps on the school name or on a list row only show a
 * not-yet-available toast. init must run before setData, because setData uses the adapter that
 * init creates.
 */
package com.bm.activity.learnfragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.adapter.AllTextAdapter;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.widget.MyListView;

import java.util.ArrayList;

/**
 * 学习界面详情子界面
 */
public class LearnDetailFragment extends Fragment implements View.OnClickListener {
    private View view;
    private Activity activity;
    private WebView wb_learn_detail;
    private ImageView iv_learn_detail, iv_learn_company;
    private RelativeLayout rl_learn_detail, rl_learn_detail_company_name;
    private TextView tv_learn_detail_school_name;
    private String content;
    private String halfContent;
    private MyListView lv_learn_detail_company;
    private AllTextAdapter allTextAdapter;
    /**
     * Holds the names shown in the company list; the field outlives a rebuilt view, so setData has
     * to clear it.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        view = LayoutInflater.from(activity).inflate(R.layout.fg_learn_detail, null);

        init();
        setData();
        return view;
    }

    private void setData() {
        // Emptied first, as a rebuilt view runs this again.
        list.clear();
        list.add("示例科技");
        list.add("示例学堂");
        list.add("示例工作室");

        allTextAdapter.setList(list);
        lv_learn_detail_company.setAdapter(allTextAdapter);
        lv_learn_detail_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ToastUtil.showShort(activity, "此功能未开放，敬请期待");
            }
        });
    }

    private void init() {
        iv_learn_detail = (ImageView) view.findViewById(R.id.iv_learn_detail);
        iv_learn_company = (ImageView) view.findViewById(R.id.iv_learn_company);
        rl_learn_detail = (RelativeLayout) view.findViewById(R.id.rl_learn_detail);
        wb_learn_detail = (WebView) view.findViewById(R.id.wb_learn_detail);
        tv_learn_detail_school_name = (TextView) view.findViewById(R.id.tv_learn_detail_school_name);
        tv_learn_detail_school_name.setOnClickListener(this);
        rl_learn_detail_company_name = (RelativeLayout) view.findViewById(R.id.rl_learn_detail_company_name);
        lv_learn_detail_company = (MyListView) view.findViewById(R.id.lv_learn_detail_company);
        rl_learn_detail.setOnClickListener(this);
        rl_learn_detail_company_name.setOnClickListener(this);
        allTextAdapter = new AllTextAdapter(activity);
        // Both tags start at "1", meaning the section is shown, which is what onClick reads first.
        rl_learn_detail_company_name.setTag("1");
        rl_learn_detail.setTag("1");

        content = PreferencesUtil.getStringPreferences(activity, "brief");
        // Renders the stored text as an HTML page encoded as utf-8 instead of loading it from a
        // URL.
        wb_learn_detail.loadDataWithBaseURL("", content, "text/html", "utf-8", "");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_learn_detail:
                // The detail header shows xia while hidden and shang while shown.
                if (rl_learn_detail.getTag().equals("1")) {
                    wb_learn_detail.setVisibility(View.GONE);
                    rl_learn_detail.setTag("2");
                    iv_learn_detail.setBackgroundResource(R.drawable.xia);
                } else {
                    wb_learn_detail.setVisibility(View.VISIBLE);
                    rl_learn_detail.setTag("1");
                    iv_learn_detail.setBackgroundResource(R.drawable.shang);
                }
                break;
            case R.id.tv_learn_detail_school_name:
                ToastUtil.showShort(activity, "此功能未开放，敬请期待");
                break;
            case R.id.rl_learn_detail_company_name:
                // The company header uses the opposite pairing: shang while hidden and xia while
                // shown.
                if (rl_learn_detail_company_name.getTag().equals("1")) {
                    lv_learn_detail_company.setVisibility(View.GONE);
                    rl_learn_detail_company_name.setTag("2");
                    iv_learn_company.setBackgroundResource(R.drawable.shang);
                } else {
                    rl_learn_detail_company_name.setTag("1");
                    lv_learn_detail_company.setVisibility(View.VISIBLE);
                    iv_learn_company.setBackgroundResource(R.drawable.xia);
                }
                break;
        }
    }
}
