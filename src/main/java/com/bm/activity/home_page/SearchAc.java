/*
 * Lets the user search lessons by a typed keyword and browse the results in a pull-to-refresh
 * list. A button tap or a pull-down resets page to 1 and sends a paged request with the trimmed
 * text, while a pull-up moves to the next page. onSuccess merges the returned rows into
 * searchBeans, which both the adapter and the item click handler read. A click opens the lesson
 * detail screen after storing the lesson's book id. On KitKat and later the status bar is made
 * translucent and tinted.
 */
package com.bm.activity.home_page;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.learn.LearnDetailAc;
import com.bm.adapter.SearchListAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.ApplyListBean;
import com.bm.bean.HotLessonBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.Refresh.PullToRefreshBase;
import com.bm.functionModule.Refresh.PullToRefreshListView;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.AppUtils;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.SystemBarTintManager;
import com.bm.volley.ServiceResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：搜索栏
 */
public class SearchAc extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ServiceResponseCallback,PullToRefreshBase.OnRefreshListener2<ListView>
{

    @Bind(R.id.rl_finish)
    RelativeLayout rl_finish;
    @Bind(R.id.ed_search)
    EditText ed_search;
    @Bind(R.id.rl_clear_search)
    RelativeLayout rl_clear_search;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.lv_search)
    PullToRefreshListView lv_search;

    private SearchListAdapter adapter;

    /**
     * Page number sent with each request; 1 means the shown rows are rebuilt, and higher values
     * append to them.
     */
    private int page = 1;

    /**
     * Rows shown in the list, kept across pages so item clicks can look up the tapped lesson.
     */
    private ArrayList<HotLessonBean> searchBeans = new ArrayList<>();

    private TextView tv_title_bar;
    private LinearLayout.LayoutParams param;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search);
        ButterKnife.bind(this);
        init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Runs on the thread that created the activity; message 1 closes the pull-to-refresh
     * indicator.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    lv_search.onRefreshComplete();
                    break;
            }
        }
    };

    /**
     * 查找
     * @param str
     */
    private void search(String str)
    {
        // When offline, nothing is sent and only a toast is shown.
        if (NetworkUtil.CheckConnection(SearchAc.this))
        {
            HashMap<String, Object> map = new HashMap<>();
            // Each request asks for 10 rows of the given page, filtered by the keyword in fuzzy;
            // an empty keyword is still sent.
            map.put("page", String.valueOf(page));
            map.put("pageSize", "10");
            map.put("fuzzy", str);
            // The anonymous subclass keeps the full generic type, so the reply can be parsed into
            // BaseModel of ApplyListBean of HotLessonBean.
            Type t = new TypeToken<BaseModel<ApplyListBean<HotLessonBean>>>()
            {
            }.getType();
            // The 3 here is the code onSuccess switches on to recognise this reply.
            BaseAsyncTask<ApplyListBean<HotLessonBean>> task = new BaseAsyncTask<>(this, t, 3);
            task.execute(map);
        }
        else
        {
            toast("网络未连接");
        }
    }

    @Override
    public void onSuccess(BaseModel res)
    {
        super.onSuccess(res);
        switch (res.getInfCode())
        {
            case 3:
                // A reply with no object leaves the list unchanged.
                if (res.getObject() != null)
                {
                    // The first page replaces the shown rows and later pages are added below them.
                    // onItemClick indexes this same list.
                    if (page == 1) {
                        searchBeans.clear();
                    }
                    ApplyListBean<HotLessonBean> data = (ApplyListBean<HotLessonBean>)res.getObject();
                    searchBeans.addAll(data.getRows());
                    Log.e("huy", data.getRows().toString());
                    // The same list object is handed to the adapter and set on the view again
                    // after each page.
                    adapter.setList(searchBeans);
                    lv_search.setAdapter(adapter);
                    handler.sendEmptyMessage(0);
                }
                break;
        }
    }

    @Override
    public void onFail(BaseModel res)
    {
        super.onFail(res);
    }

    /**
     * 初始化
     */
    private void init()
    {
        rl_finish.setOnClickListener(this);
        rl_clear_search.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        adapter = new SearchListAdapter(this);
        lv_search.setOnItemClickListener(this);
        tv_title_bar = (TextView) findViewById(R.id.tv_title_bar);
        // BOTH turns on pull-down and pull-up, which call onPullDownToRefresh and
        // onPullUpToRefresh.
        lv_search.setMode(PullToRefreshBase.Mode.BOTH);
        lv_search.setOnRefreshListener(this);
        titleBar();
    }
    private void titleBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            tv_title_bar.setVisibility(View.VISIBLE);
            setTranslucentStatus(true);
            // A one-pixel strip whose top margin equals the status bar height pushes the content
            // below the now translucent status bar.
            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            param.topMargin = AppUtils.getStatusBarHeight(this);
            tv_title_bar.setLayoutParams(param);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // The tint fills the status bar area with the title_blue colour.
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.title_blue);
        }
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on)
    {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on)
        {
            // Sets or clears only the translucent-status bit and leaves the other window flags as
            // they were; here it is always called with true.
            winParams.flags |= bits;
        }
        else
        {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_clear_search:
                // Clears the text only; the shown results stay until the next search.
                ed_search.setText("");
                break;
            case R.id.tv_search:
                // A new search starts at the first page.
                page = 1;
                search(ed_search.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        Intent intent = new Intent(this, LearnDetailAc.class);
        // position is shifted by one, so list position 1 reads searchBeans index 0.
        intent.putExtra("sub1", searchBeans.get(position -1).getSub1());
        intent.putExtra("name", searchBeans.get(position - 1).getFileName());
        // The book id goes to preferences under bookId, while sub1 and name travel in the intent.
        PreferencesUtil.setPreferences(this, "bookId",searchBeans.get(position - 1).getBookId());
        startActivity(intent);
    }

    @Override
    public void done(String msg, int what, String json)
    {

    }

    @Override
    public void error(String msg)
    {
        // Null messages are dropped without a toast.
        if (msg!=null)
        {
            toast(msg);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        search(ed_search.getText().toString().trim());
        // The indicator is closed as soon as the request is started, not when its reply arrives.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Offline no request is sent, so the page stays.
        if (NetworkUtil.CheckConnection(SearchAc.this)) {
            page++;
        }
        // search checks the connection again and only shows the offline toast here.
        search(ed_search.getText().toString().trim());
        handler.sendEmptyMessage(1);
    }
}
