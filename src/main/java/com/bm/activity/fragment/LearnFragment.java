/*
 * Shows a paged, pull-to-refresh list of lessons, opens a lesson's detail screen on tap, and
 * offers a dialog for picking a subject name into the centre title. init wires the views and calls
 * allLesson, which sends page and pageSize through BaseAsyncTask with code 18. The result arrives
 * in onSuccess, which replaces both list and the adapter contents with the returned rows.
 * Pull-down resets page to 1 and pull-up advances it, and both then call allLesson again.
 * onItemClick indexes into list, so list must hold the same rows the adapter shows.
 */
package com.bm.activity.fragment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.activity.learn.LearnDetailAc;
import com.bm.adapter.AllSubjectAdapter;
import com.bm.adapter.LearnChangeFragmentAdapter;
import com.bm.bean.ApplyListBean;
import com.bm.bean.HotLessonBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.Refresh.PullToRefreshBase;
import com.bm.functionModule.Refresh.PullToRefreshListView;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;
import com.bm.util.AppUtils;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.SystemBarTintManager;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class LearnFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener, AdapterView.OnItemClickListener {
    private View view;
    private AppCompatActivity activity;
    private LearnChangeFragmentAdapter learnChangeAdapter;
    /**
     * Copy of the rows last shown; onItemClick reads sub1, fileName and bookId from here, so it is
     * replaced together with the adapter's list.
     */
    private ArrayList<HotLessonBean> list = new ArrayList<>();
    private TextView tv_title_bar;
    private Toolbar learn_toolbar;
    private LinearLayout.LayoutParams param;
    private PullToRefreshListView lv_fg_learn;
    private AllSubjectAdapter adapter;
    /**
     * One-based page number sent as the "page" parameter; pull-down resets it to 1 and pull-up
     * increments it only when online.
     */
    private int page = 1;
    private TextView tv_center;
    private AlertDialog alertDialog;
    /**
     * Subject names for the dialog grid; rebuilt by setLearn each time the dialog opens.
     */
    private ArrayList<String> learnList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity) getActivity();
        // Inflated without a parent, so layout params on the root of fg_go_where are not applied
        // from a container.
        view = LayoutInflater.from(activity).inflate(R.layout.fg_go_where, null);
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
        // Dispatches on the request code passed to BaseAsyncTask; only 18, the lesson list request
        // from allLesson, is handled here.
        switch (res.getInfCode()) {
            case 18:
                if (res.getObject() != null) {
                    ApplyListBean<HotLessonBean> data = (ApplyListBean<HotLessonBean>) res.getObject();
                    // A page with rows replaces what is shown rather than appending. For example,
                    // pull-up to page 2 shows only page 2's ten rows.
                    if (data.getRows().size() >= 1) {
                        list.clear();
                        list.addAll(data.getRows());
                        adapter.setList(data.getRows());
                        // The adapter is set again on every successful load, which also redraws
                        // the list.
                        lv_fg_learn.setAdapter(adapter);
                        lv_fg_learn.onRefreshComplete();
                    } else {
                        // An empty page still has to end the refresh animation, or the pull
                        // indicator would keep spinning.
                        lv_fg_learn.onRefreshComplete();
                        ToastUtil.showShort(activity, "到底了");
                    }
                }
                break;
        }
    }

    private void init() {
        tv_title_bar = (TextView) view.findViewById(R.id.tv_title_bar);
        titleBar();
        tv_center = (TextView) view.findViewById(R.id.tv_center);
        tv_center.setOnClickListener(this);
        lv_fg_learn = (PullToRefreshListView) view.findViewById(R.id.lv_fg_learn);
        // BOTH enables pull-down (reload first page) and pull-up (next page), routed to
        // onPullDownToRefresh and onPullUpToRefresh.
        lv_fg_learn.setMode(PullToRefreshBase.Mode.BOTH);
        lv_fg_learn.setOnRefreshListener(this);
        adapter = new AllSubjectAdapter(activity);
        learnChangeAdapter = new LearnChangeFragmentAdapter(activity);
        lv_fg_learn.setOnItemClickListener(this);
        // First load uses the initial page value of 1.
        allLesson();
    }

    /**
     * 标题栏
     */
    private void titleBar() {
        // 4.4 以上版本 状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tv_title_bar.setVisibility(View.VISIBLE);

            setTranslucentStatus(true);
            // A one-pixel-high spacer whose top margin equals the status bar height, so content
            // starts below the now translucent status bar.
            param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            param.topMargin = AppUtils.getStatusBarHeight(activity);
            tv_title_bar.setLayoutParams(param);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);// 打开系统状态栏
            tintManager.setStatusBarTintResource(R.color.title_blue);// 状态栏背景色
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;// 启用系统状态栏透明。（API > = 19）
        if (on) {
            // Setting or clearing only this bit leaves the other window flags as they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 全部课程
     */
    private void allLesson() {
        if (NetworkUtil.CheckConnection(activity)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Values are sent as strings, so the page number is converted and the page size is
            // fixed at ten rows.
            map.put("page", String.valueOf(page));
            map.put("pageSize", "10");
            // The anonymous TypeToken keeps the generic type so the response can be parsed as
            // BaseModel wrapping ApplyListBean of HotLessonBean.
            Type t = new TypeToken<BaseModel<ApplyListBean<HotLessonBean>>>() {
            }.getType();
            // Passing this as the callback target and 18 as the code routes the parsed result to
            // the case 18 branch of onSuccess.
            BaseAsyncTask<ApplyListBean<HotLessonBean>> task = new BaseAsyncTask<ApplyListBean<HotLessonBean>>(this, t, 18);
            task.execute(map);
        } else {
            // Offline, no request runs, so the refresh has to be ended here or the pull indicator
            // would stay visible.
            lv_fg_learn.onRefreshComplete();
            ToastUtil.showShort(activity, R.string.please_check_network);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down always goes back to the first page.
        page = 1;
        allLesson();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Offline no request is sent, so the page stays.
        if (NetworkUtil.CheckConnection(activity)) {
            page++;
        }
        allLesson();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_center:
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 添加学科
     */
    private void setLearn() {
        // Cleared first because showDialog calls this on every open; without it each open would
        // append another eight names.
        learnList.clear();
        //1文学 2工学 3管理学 4经济学 5理学 6教育学 7艺术学 8农学
        learnList.add("文学");
        learnList.add("工学");
        learnList.add("管理学");
        learnList.add("经济学");
        learnList.add("理学");
        learnList.add("教育学");
        learnList.add("艺术学");
        learnList.add("农学");
    }

    /**
     * 对话框
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dl_change_learn, null);
        GridView gridView = (GridView) view.findViewById(R.id.gv_change_learn);
        // The list must be filled before it is handed to the adapter on the next line.
        setLearn();     // 设置学科
        learnChangeAdapter.setList(learnList);
        gridView.setAdapter(learnChangeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing a subject only changes the centre text and closes the dialog; the
                // lesson list is not reloaded.
                tv_center.setText(learnList.get(position));
                // alertDialog is the instance from builder.show below, assigned before any grid
                // item can be tapped.
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        alertDialog = builder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The list view position is one ahead of the index into list: position 1 maps to
        // list.get(0). Rows without sub1 do nothing on tap.
        if (list.get(position - 1).getSub1() == null) {
        } else {
            Intent intent = new Intent(activity, LearnDetailAc.class);
            intent.putExtra("sub1", list.get(position - 1).getSub1());
            intent.putExtra("name", list.get(position - 1).getFileName());
            // The bookId is stored in preferences rather than put in the intent, so the detail
            // screen reads it from there.
            PreferencesUtil.setPreferences(activity, "bookId", list.get(position - 1).getBookId());
            startActivity(intent);
        }
    }
}
