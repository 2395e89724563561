/*
 * Builds the homework tab. onCreateView inflates fg_home_work and calls init, which looks up the
 * views, tints the status bar on Android 4.4 and later, and fills three grids from fixed string
 * lists through their adapters. No data comes from the network; the lists are rebuilt in code each
 * time the view is created. onClick opens the search screen for the search bar and shows a toast
 * for the school and company headers.
 */
package com.bm.activity.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.activity.home_page.SearchAc;
import com.bm.adapter.HomeWorkChangeAdapter;
import com.bm.adapter.HomeWorkCompanyAdapter;
import com.bm.adapter.HomeWorkSchoolAdapter;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.AppUtils;
import com.bm.util.SystemBarTintManager;
import com.bm.util.ToastUtil;
import com.bm.widget.MyGridView;

import java.util.ArrayList;

/**
 * 作业
 */
public class HomeWorkFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, cast in onCreateView and used by the adapters, the status bar calls, the
     * toasts and the search Intent.
     */
    private AppCompatActivity activity;

    /** 视图 */
    private View view;

    /** 作业 --- 我会作业 */
    private MyGridView gv_home_work_change;

    /** 重点高校 */
    private MyGridView gv_high_school;

    /** 企业授课 */
    private MyGridView gv_company;

    /** 首页搜索框 */
    private LinearLayout ll_home_work_to_search;

    /** 重点高校 */
    private RelativeLayout rl_home_work_high_school;

    /** 企业授课 */
    private RelativeLayout rl_home_work_company;

    /** 我能作业的 --- 适配器 */
    private HomeWorkChangeAdapter homeWorkChangeAdapter;
    /** 高校的 --- 适配器 */
    private HomeWorkSchoolAdapter highSchoolAdapter;
    /** 企业的 --- 适配器 */
    private HomeWorkCompanyAdapter companyAdapter;

    /** 标题栏 */
    private TextView tv_title_bar;

    /** 动态LinearLayout的参数 */
    private LinearLayout.LayoutParams param;

    /** 首页 --- 我能作业 --- 数据 */
    private ArrayList<String> homeWorkList = new ArrayList<>();

    /** 首页 --- 高校 --- 数据 */
    private ArrayList<String> highSchoolList = new ArrayList<>();

    /** 首页 --- 企业 --- 数据 */
    private ArrayList<String> companyList = new ArrayList<>();

    /**
     * Inflates with a null parent, then runs init, which must come after the inflation because it
     * reads children of view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        /** 初始化布局 */
        view = LayoutInflater.from(activity).inflate(R.layout.fg_home_work, null);
        /** 执行 */
        init();

        return view;
    }

    /**
     * 初始化
     */
    private void init() {
        tv_title_bar = (TextView) view.findViewById(R.id.tv_title_bar);
        // Runs right after the lookup above, because titleBar changes this view's visibility and
        // layout params.
        titleBar();
        /** 高校 --- GridView*/
        gv_high_school = (MyGridView) view.findViewById(R.id.gv_high_school);
        /** 企业 --- GridView*/
        gv_company = (MyGridView) view.findViewById(R.id.gv_company);
        ll_home_work_to_search = (LinearLayout) view.findViewById(R.id.ll_home_work_to_search);
        // Registers this fragment as the click handler; onClick tells the search bar apart by its
        // id.
        ll_home_work_to_search.setOnClickListener(this);
        /** 作业分类 --- GridView*/
        gv_home_work_change = (MyGridView) view.findViewById(R.id.gv_home_work_change);

        rl_home_work_high_school = (RelativeLayout) view.findViewById(R.id.rl_home_work_high_school);
        rl_home_work_company = (RelativeLayout) view.findViewById(R.id.rl_home_work_company);

        // Both headers go to the same onClick, which shows a toast for each.
        rl_home_work_high_school.setOnClickListener(this);
        rl_home_work_company.setOnClickListener(this);

        // The adapters must exist before the three set calls below, which hand them their lists.
        homeWorkChangeAdapter = new HomeWorkChangeAdapter(activity);
        highSchoolAdapter = new HomeWorkSchoolAdapter(activity);
        companyAdapter = new HomeWorkCompanyAdapter(activity);

        // The three fills touch separate lists, adapters and grids, so their order does not change
        // the result.
        setHomeChange();
        setCompanyGrid();
        setHighSchoolGrid();
    }

    /**
     * 在android 4.4+上设置透明状态栏并着色
     */
    private void titleBar() {
        /** 在android 4.4+上设置透明状态栏并着色 */
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tv_title_bar.setVisibility(View.VISIBLE);
            setTranslucentStatus(true);
            // A one-pixel-high full-width bar whose top margin equals the status bar height, so
            // the views after it are shifted down by that height.
            param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            param.topMargin = AppUtils.getStatusBarHeight(activity);
            tv_title_bar.setLayoutParams(param);
            // Enables the status bar tint and sets it to title_blue, so the translucent bar shows
            // that colour.
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.title_blue);// 通知栏所需颜色
        }
    }

    /**
     * 是否透明状态栏
     * @param on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the translucent-status bit, leaving every other window flag as it
        // was; the change applies once setAttributes is called.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置企业
     */
    private void setCompanyGrid() {
        // Fills a field list, cleared first, so running this again on the same fragment instance
        // shows the entries once.
        companyList.clear();
        companyList.add("蓝色互动");
        companyList.add("上海科匠");
        companyList.add("微匠信息");
        companyList.add("信雅达");
        companyAdapter.setList(companyList);
        gv_company.setAdapter(companyAdapter);
    }

    /**
     * 设置高校
     */
    private void setHighSchoolGrid() {
        // Uses the same clear-then-fill pattern as setCompanyGrid, with four fixed names.
        highSchoolList.clear();
        highSchoolList.add("南开大学");
        highSchoolList.add("北京大学");
        highSchoolList.add("海事大学");
        highSchoolList.add("同济大学");
        highSchoolAdapter.setList(highSchoolList);
        gv_high_school.setAdapter(highSchoolAdapter);
    }

    /**
     * 设置作业分类
     */
    private void setHomeChange() {
        // Cleared first, then filled with four fixed category names, so a view created again does
        // not show doubled entries.
        homeWorkList.clear();
        homeWorkList.add("习题案例");
        homeWorkList.add("考题测试");
        homeWorkList.add("仿真训练");
        homeWorkList.add("成绩分析");
        homeWorkChangeAdapter.setList(homeWorkList);
        gv_home_work_change.setAdapter(homeWorkChangeAdapter);
    }

    @Override
    public void onClick(View view) {
        // Any id not listed here does nothing.
        switch (view.getId()) {
            /** 首页搜索栏---搜索按钮 */
            case R.id.ll_home_work_to_search:
                Intent searchIntent = new Intent(activity, SearchAc.class);
                startActivity(searchIntent);
                break;
            /** 高校列表 */
            case R.id.rl_home_work_high_school:
                ToastUtil.showShort(activity, "此功能未开放，敬请期待");
                break;
            /** 企业列表 */
            case R.id.rl_home_work_company:
                ToastUtil.showShort(activity, "此功能未开放，敬请期待");
                break;
        }
    }
}
