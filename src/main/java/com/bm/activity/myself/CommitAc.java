/*
 * Shows the signed-in user's comments as an expandable list and lets the user delete one. onCreate
 * binds views, sets the title, then getCommit posts the user id as request 24. onSuccess stores
 * the returned CommitListBean, attaches the inner adapter and expands every group. Adapter and
 * click handlers all index into that shared bean. Tapping a child opens a confirm dialog;
 * confirming sends request 35 with the entry's id, and its success reply calls getCommit again, so
 * the list is rebuilt from the server rather than edited locally.
 */
package com.bm.activity.myself;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.learn.LearnDetailAc;
import com.bm.adapter.CommitAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.CommitListBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.TimeUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * classification：我的评论
 */
public class CommitAc extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
    @Bind(R.id.list_commit)
    ExpandableListView mListView;
    CommitAdapter commitAdapter;
    /**
     * Last loaded comment list; null until the first request 24 succeeds, and read live by the
     * adapter, so replacing it changes what rows report.
     */
    CommitListBean commitListBean;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_person_commit);
        ButterKnife.bind(this);
        init();
        getCommit();
    }

    /**
     * Sends nothing when there is no connection, only a network toast, so the list keeps whatever
     * it showed before.
     */
    private void getCommit() {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userId", getUserData().getUserId());
            Type t = new TypeToken<BaseModel<CommitListBean>>() {
            }.getType();
            // Code 24 tags the request; onSuccess switches on the same code to route the reply to
            // the list-building branch.
            BaseAsyncTask<CommitListBean> task = new BaseAsyncTask<CommitListBean>(this, t,
                    24);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }
    /**
     * 删除评论
     * @param id
     */
    private void deleteCommit(String id) {
        // Sends both the user id and the entry's discussId; the reply carries no payload this
        // screen uses, so the type token is a wildcard.
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userId", getUserData().getUserId());
            map.put("discussId",id);
            Type t = new TypeToken<BaseModel<?>>() {
            }.getType();
            BaseAsyncTask<?> task = new BaseAsyncTask<>(this, t,
                    35);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }
    /**
     * super.onSuccess runs first so the base activity handles the reply before the per-code
     * branches. A reply of 24 with a null object leaves the screen unchanged.
     */
    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            case 24:
                if (res.getObject() != null) {
                    commitListBean = (CommitListBean) res.getObject();
                    // The bean must be assigned before the adapter is set, because every adapter
                    // method reads commitListBean directly.
                    mListView.setAdapter(new MyExpandableListViewAdapter(this));
                    // Expands every group so all replies show at once; for example, with 3 rows,
                    // groups 0, 1 and 2 are expanded.
                    for (int i = 0; i < commitListBean.getRows().size(); i++) {
                        mListView.expandGroup(i);
                    }
                    mListView.setGroupIndicator(null); // 去掉默认带的箭头
                    mListView.setOnChildClickListener(this);
                }

                break;
            case 35:
                // After a delete succeeds the whole list is fetched again instead of removing the
                // row locally.
                getCommit();
        }
    }

    private void init() {
        tv_center.setText("我的评论");

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * groupPosition and childPosition are final so the dialog's click handlers can use them later
     * to look up the entry id in commitListBean at the moment of confirming.
     */
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, final int groupPosition, final int childPosition, long id) {
        Log.e("huy", commitListBean.getRows().get(groupPosition).getDiscussList().get(childPosition).getId());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dlview = LayoutInflater.from(this).inflate(R.layout.dl_delete_commit, null);
        TextView miss = (TextView) dlview.findViewById(R.id.tv_miss);
        TextView ok = (TextView) dlview.findViewById(R.id.tv_ok);
        miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCommit(commitListBean.getRows().get(groupPosition).getDiscussList().get(childPosition).getId());
                alertDialog.dismiss();
            }
        });
        builder.setView(dlview);
        // builder.show() both displays the dialog and stores it, so both buttons can dismiss it
        // through the alertDialog field.
        alertDialog = builder.show();

        // Returning false reports the click as not consumed.
        return false;
    }

    /**
     * Adapter with no list of its own: groups are the bean's rows and children are each row's
     * discussion list, all read from commitListBean on every call.
     */
    class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        Activity activity;

        public MyExpandableListViewAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getGroupCount() {
            return commitListBean.getRows().size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return commitListBean.getRows().get(groupPosition).getDiscussList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return commitListBean.getRows().get(groupPosition);
        }



        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return commitListBean.getRows().get(groupPosition).getDiscussList().get(childPosition);
        }

        /**
         * Ids are just positions, so group 2 has id 2 and child 0 of any group has id 0.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
        //组列表
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            // Rows are inflated once; the holder is kept in the view's tag so recycled rows reuse
            // their looked-up children instead of calling findViewById again.
            GroupHolder groupHolder;
            if (view == null) {
                groupHolder = new GroupHolder();
                view = LayoutInflater.from(activity).inflate(R.layout.item_commit, null);
                groupHolder.tv_commit_title = (TextView) view.findViewById(R.id.tv_commit_title);
                groupHolder.tv_commit_my_name = (TextView) view.findViewById(R.id.tv_commit_my_name);
                groupHolder.tv_commit_time = (TextView) view.findViewById(R.id.tv_commit_time);
                groupHolder.ll_view = (LinearLayout) view.findViewById(R.id.ll_view);

                view.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) view.getTag();
            }
            // A group's time is the creation time of its first discussion entry, parsed with the
            // yyyy-MM-dd HH:mm:ss pattern and shown as a relative value by
            // TimeUtil.TimeDifference.
            String time=commitListBean.getRows().get(groupPosition).getDiscussList().get(0).getCreateTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Long timeMillis = df.parse(time).getTime();
                groupHolder.tv_commit_time.setText(TimeUtil.TimeDifference(timeMillis));
                Log.e("huy",String.valueOf(timeMillis));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            groupHolder.tv_commit_title.setText(commitListBean.getRows().get(groupPosition).getFileName());
            groupHolder.tv_commit_my_name.setText(commitListBean.getRows().get(groupPosition).getName());
            // Tapping the group header opens LearnDetailAc with the row's sub1 id under "sub1" and
            // its file name under "name".
            groupHolder.ll_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CommitAc.this, LearnDetailAc.class);
                    intent.putExtra("sub1", commitListBean.getRows().get(groupPosition).getSub1Id());
                    intent.putExtra("name",commitListBean.getRows().get(groupPosition).getFileName());
                    startActivity(intent);
                }
            });
            return view;
        }
        //item列表
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            // Uses the same inflate-once, holder-in-tag pattern as getGroupView, with the
            // item_person_commit layout.
            ItemHolder itemHolder;
            if (view == null) {
                itemHolder = new ItemHolder();
                view = LayoutInflater.from(activity).inflate(R.layout.item_person_commit, null);
                itemHolder.tv_commit_other = (TextView) view.findViewById(R.id.tv_commit_other);
                itemHolder.iv_commit_message = (ImageView) view.findViewById(R.id.iv_commit_message);
                itemHolder.tv_commit_other_name = (TextView) view.findViewById(R.id.tv_commit_other_name);
                itemHolder.tv_commit_content = (TextView) view.findViewById(R.id.tv_commit_content);
                itemHolder.tv_other_commit_time = (TextView) view.findViewById(R.id.tv_other_commit_time);
                view.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) view.getTag();
            }
            // A null replyId marks an entry with no reply name: the message icon is shown and the
            // reply label and name are hidden. Otherwise the reply label and the replier's name are
            // shown.
            if(commitListBean.getRows().get(groupPosition).getDiscussList().get(childPosition).getReplyId()==null){
                // Each branch sets the visibility of all four toggled views, so a recycled row
                // never keeps the other branch's layout; INVISIBLE keeps the name's space while
                // GONE removes the label's.
                itemHolder.iv_commit_message.setVisibility(View.VISIBLE);
                itemHolder.tv_commit_other.setVisibility(View.GONE);
                itemHolder.tv_commit_other_name.setVisibility(View.INVISIBLE);
                itemHolder.tv_other_commit_time.setVisibility(View.VISIBLE);
                String time=commitListBean.getRows().get(groupPosition).getDiscussList().get(childPosition).getCreateTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Long timeMillis = df.parse(time).getTime();
                    itemHolder.tv_other_commit_time.setText(TimeUtil.TimeDifference(timeMillis));
                    Log.e("huy",String.valueOf(timeMillis));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                itemHolder.tv_commit_content.setText(commitListBean.getRows().get(groupPosition).getDiscussList().get(childPosition).getContent());
            }else {
                itemHolder.iv_commit_message.setVisibility(View.GONE);
                itemHolder.tv_commit_other.setVisibility(View.VISIBLE);
                itemHolder.tv_commit_other_name.setVisibility(View.VISIBLE);
                itemHolder.tv_other_commit_time.setVisibility(View.VISIBLE);
                String time=commitListBean.getRows().get(groupPosition).getDiscussList().get(childPosition).getCreateTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Long timeMillis = df.parse(time).getTime();
                    itemHolder.tv_other_commit_time.setText(TimeUtil.TimeDifference(timeMillis));
                    Log.e("huy",String.valueOf(timeMillis));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                itemHolder.tv_commit_other_name.setText(commitListBean.getRows().get(groupPosition).getDiscussList().get(childPosition).getReplyName());
                itemHolder.tv_commit_content.setText(commitListBean.getRows().get(groupPosition).getDiscussList().get(childPosition).getContent());
            }

            return view;
        }

        /**
         * Returning true makes children selectable, so the list passes child taps on to
         * onChildClick.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Holds one child row's views so getChildView can refill them without looking them up
         * again.
         */
        class ItemHolder {
            TextView tv_commit_other, tv_other_commit_time, tv_commit_content, tv_commit_other_name;
            ImageView iv_commit_message;
        }

        class GroupHolder {
            TextView tv_commit_title, tv_commit_my_name, tv_commit_time;
            LinearLayout ll_view;
        }
    }

}
