/*
 * Lists all lessons page by page from the server and lets the user open one or pick a subject
 * category. onCreate sets the layout, binds the views, sets the title and wires the listeners
 * before allLesson sends the request with code 18. onSuccess appends non-empty replies to list and
 * shows a toast when a page is empty. Tapping the title opens a dialog with a grid of eight
 * categories, and the chosen one becomes the title text. Tapping a lesson that has a sub1 value
 * opens its detail screen.
 */
package com.bm.activity.home_page;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.learn.LearnDetailAc;
import com.bm.adapter.AllSubjectAdapter;
import com.bm.adapter.LearnChangeFragmentAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.ApplyListBean;
import com.bm.bean.HotLessonBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.Refresh.PullToRefreshListView;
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
 * 功能：全部课程列表
 */
public class SubjectAc extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{

    @Bind(R.id.lv_subject)
    PullToRefreshListView listView;
    @Bind(R.id.rl_finish)
    RelativeLayout rl_finish;
    @Bind(R.id.tv_center)
    TextView tv_center;

    /**
     * Every row received so far; onItemClick indexes it with the list position minus one.
     */
    private ArrayList<HotLessonBean> list = new ArrayList<>();

    /**
     * Category names shown in the dialog grid, rebuilt by setLearn each time the dialog opens.
     */
    private ArrayList<String> learnList = new ArrayList<>();

    private int page = 1;

    private LearnChangeFragmentAdapter learnChangeAdapter;
    /**
     * Held in a field so the grid's click listener can dismiss the dialog that showed it.
     */
    private AlertDialog alertDialog;

    private String titleName;
    private AllSubjectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_subject);
        ButterKnife.bind(this);
        setTitleName("全部课程");
        init();

        allLesson();
    }

    /**
     * 初始化
     */
    private void init()
    {
        tv_xia.setVisibility(View.VISIBLE);
        adapter = new AllSubjectAdapter(this);
        tv_center.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Rows without sub1 are ignored, so tapping them does nothing.
        if(list.get(position - 1).getSub1() != null)
        {
            Intent intent = new Intent(this, LearnDetailAc.class);
            // Position 1 maps to list index 0; sub1 and name go in the intent, and the book id is
            // stored in preferences under bookId.
            intent.putExtra("sub1", list.get(position - 1).getSub1());
            intent.putExtra("name", list.get(position - 1).getFileName());
            PreferencesUtil.setPreferences(this, "bookId",list.get(position - 1).getBookId());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_center:
                showDialog();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    /**
     * 所有的课程
     */
    private void allLesson()
    {
        if(NetworkUtil.CheckConnection(SubjectAc.this))
        {
            HashMap<String, Object> map = new HashMap<>();
            // Requests 10 rows of the current page with no filter.
            map.put("page",String.valueOf(page));
            map.put("pageSize","10");
            Type t = new TypeToken<BaseModel<ApplyListBean<HotLessonBean>>>()
            {
            }.getType();
            // 18 is the code onSuccess matches to handle this reply.
            BaseAsyncTask<ApplyListBean<HotLessonBean>> task = new BaseAsyncTask<>(this, t, 18);
            task.execute(map);
        }
        else
        {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }

    @Override
    public void onSuccess(BaseModel res)
    {
        super.onSuccess(res);
        switch (res.getInfCode())
        {
            case 18:
                if (res.getObject() != null)
                {
                    ApplyListBean<HotLessonBean> data = (ApplyListBean<HotLessonBean>) res.getObject();
                    // An empty page means there is nothing further, so only a toast is shown and
                    // the list stays as it is.
                    if (data.getRows().size() >= 1)
                    {
                        list.addAll(data.getRows());
                        // The adapter receives this reply's rows, while list keeps the rows of
                        // every reply.
                        adapter.setList(data.getRows());
                        listView.setAdapter(adapter);
                        // Ends any pull indicator now that the rows are shown.
                        listView.onRefreshComplete();
                    }
                    else
                    {
                        ToastUtil.showShort(this, "到底了");
                    }
                }
                break;
        }
    }

    private void setLearn()
    {
        // Clearing first keeps the eight names from piling up each time the dialog is opened.
        learnList.clear();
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
     * 弹出Dialog
     */
    private void showDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated without a parent, since the dialog supplies its own container.
        View view = LayoutInflater.from(this).inflate(R.layout.dl_change_learn, null);
        GridView gridView = (GridView) view.findViewById(R.id.gv_change_learn);
        learnChangeAdapter = new LearnChangeFragmentAdapter(this);
        setLearn();
        learnChangeAdapter.setList(learnList);
        gridView.setAdapter(learnChangeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {

                // The picked name only changes the title text.
                tv_center.setText(learnList.get(position));
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        // show builds and displays the dialog and returns it, so alertDialog is set before any
        // grid tap can reach the listener.
        alertDialog = builder.show();
    }

}
