/*
 * Shows the comment list for the stored sub1Id and lets a user reply to one comment from a bottom
 * dialog. onCreateView reads sub1Id and the log-in flag, wires the list in init, then setDate
 * sends the list request under code 7, and onSuccess fills the adapter from that response's rows.
 * Tapping a row opens the reply dialog, whose submit calls commit under code 21. onSuccess answers
 * code 21 by calling setDate again, so the list reloads with the new reply. The bean field keeps
 * the last loaded response, and row taps read from it.
 */
package com.bm.activity.learnfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.bm.activity.start.LoginAc;
import com.bm.adapter.LearnCommitAdapter;
import com.bm.bean.ApplyListBean;
import com.bm.bean.CommitBean;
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
import java.util.HashMap;

/**
 * 学习界面评论子界面
 */
public class CommitFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View view;
    private Activity activity;
    /**
     * Only assigned here, so every list request asks for page 1.
     */
    private int page = 1;
    private MyListView lv_commit;
    private LearnCommitAdapter learnCommitAdapter;
    /**
     * Last loaded response; onItemClick indexes its rows by the tapped position, which lines up
     * with the list because the adapter was given these same rows.
     */
    ApplyListBean<CommitBean> bean;
    private String sub1Id, login;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        view = LayoutInflater.from(activity).inflate(R.layout.fg_commit, null);
        // Both values are read once per view creation; login is read again on every resume, so a
        // log-in started from the reply dialog counts when the user comes back.
        sub1Id = PreferencesUtil.getStringPreferences(activity, "sub1Id");
        login = PreferencesUtil.getStringPreferences(activity,"isLogin");
        init();
        setDate();
        return view;
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        login = PreferencesUtil.getStringPreferences(activity,"isLogin");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case 7:
                if (res.getObject() != null) {
                    bean = (ApplyListBean<CommitBean>) res.getObject();
                    learnCommitAdapter.setList(bean.getRows());
                    // The adapter is set again on every load, so the list redraws from its first
                    // row.
                    lv_commit.setAdapter(learnCommitAdapter);
                }

                break;
            case 21:
                // A posted reply triggers a fresh load of page 1 so that the reply shows up in the
                // list.
                setDate();
                break;
        }

    }

    //加载数据
    private void setDate() {
        if (NetworkUtil.CheckConnection(activity)) {
            HashMap<String, Object> map = new HashMap<>();

            // userId is added only when the flag is exactly "1"; otherwise the list is fetched
            // without a user.
            if (login.equals("1")) {
                map.put("userId", getUserData().getUserId());
            }
            map.put("sub1Id", sub1Id);
            map.put("page", String.valueOf(page));
            map.put("pageSize", "10");
            // The TypeToken gives BaseAsyncTask the full generic shape to parse into, which
            // onSuccess casts back to ApplyListBean<CommitBean>.
            Type t = new TypeToken<BaseModel<ApplyListBean<CommitBean>>>() {
            }.getType();
            BaseAsyncTask<ApplyListBean<CommitBean>> task = new BaseAsyncTask<>(this, t, 7);
            task.execute(map);
        } else {
            ToastUtil.showShort(activity, R.string.please_check_network);
        }
    }

    private void init() {
        lv_commit = (MyListView) view.findViewById(R.id.lv_commit);
        learnCommitAdapter = new LearnCommitAdapter(activity);
        lv_commit.setOnItemClickListener(this);
        lv_commit.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Only the idle state is acted on: when scrolling stops with the last row visible,
                // a toast is shown and no further page is requested.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        if (lv_commit.getLastVisiblePosition() == (lv_commit.getCount() - 1)) {
                            ToastUtil.showShort(activity, "底部");

                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The reply id and sub1Id come from the tapped comment's discuss part; the name only fills
        // the input hint.
        String replyId = bean.getRows().get(position).getDiscuss().getId();
        String name = bean.getRows().get(position).getName();
        String subid=bean.getRows().get(position).getDiscuss().getSub1Id();
        edit(replyId, name,subid);

    }

    @SuppressLint("NewApi")
    private void edit(final String id, String name, final String subid) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialogBottom);
        dialog.setContentView(R.layout.dialog_appraise);
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Full display width, content height and bottom gravity make the dialog a strip along the
        // bottom edge.
        lp.width = display.getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        final EditText replayContent = (EditText) dialog.findViewById(R.id.reply_content);
        replayContent.setHint("@" + name + ":");
        final InputMethodManager imm=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced open as soon as the dialog shows; the submit path hides it again
        // on success.
        imm.showSoftInput(replayContent,InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);

        Button submit = (Button) dialog.findViewById(R.id.reply_button);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads the field that onResume refreshes, so after returning from LoginAc
                // the same open dialog lets the reply through.
                if(login.equals("1")){
                    // The trimmed content must be 1 to 99 characters; otherwise a toast is shown
                    // and the dialog stays open.
                    if (replayContent.getText().toString().trim().length() > 0 && replayContent.getText().toString().trim().length() < 100) {
                        commit(id, subid,replayContent.getText().toString().trim());
                        imm.hideSoftInputFromWindow(replayContent.getWindowToken(), 0); //强制隐藏键盘

                        dialog.dismiss();
                    } else {
                        ToastUtil.showShort(activity, "请输入1~100字以内评论内容");
                    }
                }else{
                    ToastUtil.showShort(activity,"发表评论，请先登录");
                    // The dialog is not dismissed here, so the typed text is still there after
                    // logging in.
                    Intent intent=new Intent(activity,LoginAc.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends the content with the replied-to comment id, its sub1Id and the user's id. It is called
     * only from the submit handler after the log-in flag check, and BaseModel<?> is used because
     * onSuccess reads nothing but the code 21.
     */
    private void commit(String id, String subid,String content) {
        if (NetworkUtil.CheckConnection(activity)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("content", content);
            map.put("sub1Id",subid);
            map.put("replyId", id);
            map.put("userId", getUserData().getUserId());
            Type t = new TypeToken<BaseModel<?>>() {
            }.getType();
            BaseAsyncTask<?> task = new BaseAsyncTask(this, t, 21);
            task.execute(map);
        } else {
            ToastUtil.showShort(activity, R.string.please_check_network);
        }
    }
}
