/*
 * Lists the chapters and sections of one subject in an expandable list and opens either the
 * practice screen or the answer screen for a section. onCreate reads the "type" and "subId"
 * extras, then init sets the title from type, and getData requests the chapter tree for subId with
 * tag 22. onSuccess stores the reply in bean and, when it has at least one chapter, calls setDate
 * to attach MyExpandableListViewAdapter. That adapter reads bean on every call instead of copying
 * it. Each section row carries two buttons whose listeners look up the section in bean by group
 * and child position.
 */
package com.bm.activity.home_work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.start.LoginAc;
import com.bm.base.BaseActivity;
import com.bm.bean.ChapterAllBean;
import com.bm.bean.ChapterBean;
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
import java.util.List;

public class ExercisesAc extends BaseActivity implements ExpandableListView.OnChildClickListener {
    @Bind(R.id.lv_exercises)
    ExpandableListView lv_exercises;
    /**
     * Read from the intent in onCreate. init compares it with "1" to choose the title.
     */
    private String type;
    private String subId;
    /**
     * 所有章节bean
     */
    ChapterAllBean<ChapterBean<ChapterBean>> bean;
    public List<List<String>> childArray;
    public List<String> groupArray;
    /**
     * The same list object is added once per group in setDate.
     */
    List<String> tempArray = new ArrayList<String>();
    String login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_exercises);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            subId = getIntent().getStringExtra("subId");
            Log.e("huy", "subId = " + subId);
        }
        // init must come after the extras are read, because it uses type.
        init();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        login = PreferencesUtil.getStringPreferences(this, "isLogin");

    }

    protected void getData() {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> param = new HashMap<String, Object>();
            // The subject id from the intent is sent as "sub1Id".
            param.put("sub1Id", subId);
            Type beanType = new TypeToken<BaseModel<ChapterAllBean<ChapterBean<ChapterBean>>>>() {
            }.getType();
            // Tag 22 comes back as res.getInfCode() and selects the matching case in onSuccess.
            BaseAsyncTask<ChapterAllBean<ChapterBean<ChapterBean>>> task = new BaseAsyncTask<ChapterAllBean<ChapterBean<ChapterBean>>>(this, beanType, 22);
            task.execute(param);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }

    /**
     * Chapter count of the last reply; zero leaves the list without an adapter.
     */
    private int num;

    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            case 22:
                if (res.getObject() != null) {
                    bean = (ChapterAllBean<ChapterBean<ChapterBean>>) res.getObject();
                    num = bean.getSubjects().size();
                    // Checking num > 0 means expandGroup(0) in setDate is only reached when group
                    // 0 exists.
                    if (num > 0) {
                        setDate();
                    }

                }
                break;
            default:
                break;
        }

    }

    private void setDate() {
        // Adds the shared tempArray once per entry in groupArray. The adapter reads bean, not
        // these lists.
        for (int i = 0; i < groupArray.size(); i++) {
            childArray.add(tempArray);
        }
        lv_exercises.setAdapter(new MyExpandableListViewAdapter(this));
        // Opens the first chapter so its sections show at once.
        lv_exercises.expandGroup(0);

        // Passing null removes the default indicator; getGroupView draws its own arrow with the
        // shang and xia drawables.
        lv_exercises.setGroupIndicator(null);
        lv_exercises.setOnChildClickListener(this);
    }

    private void init() {
        if (type.equals("1")) {
            tv_center.setText("选择习题");
        } else {
            tv_center.setText("考试测验");
        }

        groupArray = new ArrayList<String>();
        childArray = new ArrayList<List<String>>();

    }

    /**
     * Returning false leaves child clicks unconsumed. Row actions come from the test and answer
     * buttons set in getChildView.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        return false;
    }

    /**
     * Groups are bean's chapters and children are each chapter's sections, all read from the outer
     * bean at call time.
     */
    class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        /**
         * 第一级
         */
        class GroupHolder {
            TextView name, num;
            ImageView direction;
        }

        /**
         * 第2级
         */
        class ItemHolder {
            TextView name;
            TextView test;
            TextView answer;
        }

        Activity mActivity;

        public MyExpandableListViewAdapter(Activity a) {
            mActivity = a;
        }

        @Override
        public int getGroupCount() {
            // Counts come straight from bean. For example, 3 chapters give 3 groups, and a chapter
            // with 5 sections gives 5 children.
            return bean.getSubjects().size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            return bean.getSubjects().get(groupPosition).getSubjects().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return bean.getSubjects().get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return bean.getSubjects().get(groupPosition).getSubjects().get(childPosition);

        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are the positions themselves: group 2 has id 2, and child 4 has id 4 in any
            // group.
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

        @Override
        public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder;
            // A recycled row already carries its holder in the tag, so findViewById runs only when
            // a row is first inflated.
            if (null != convertView) {
                groupHolder = (GroupHolder) convertView.getTag();
            } else {
                groupHolder = new GroupHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_exercises, null);
                groupHolder.num = (TextView) convertView.findViewById(R.id.tv_exercises_numbers);
                groupHolder.name = (TextView) convertView.findViewById(R.id.tv_exercises_name);
                groupHolder.direction = (ImageView) convertView.findViewById(R.id.iv_exercises_direction);
                convertView.setTag(groupHolder);
            }
            // The arrow image follows the expanded state each time the row is drawn.
            if (isExpanded == true) {
                groupHolder.direction.setBackgroundResource(R.drawable.shang);
            } else {
                groupHolder.direction.setBackgroundResource(R.drawable.xia);
            }
            // Only the name is set here; the num view keeps whatever its layout gives it.
            groupHolder.name.setText(bean.getSubjects().get(position).getName());
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            ItemHolder itemHolder;
            if (null != convertView) {
                itemHolder = (ItemHolder) convertView.getTag();
            } else {
                itemHolder = new ItemHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_in_exercises, null);
                itemHolder.name = (TextView) convertView.findViewById(R.id.tv_in_exercises_name);
                itemHolder.test = (TextView) convertView.findViewById(R.id.tv_in_exercises_test);
                itemHolder.answer = (TextView) convertView.findViewById(R.id.tv_in_exercises_answer);
                convertView.setTag(itemHolder);
            }
            itemHolder.name.setText(bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getName());
            // Listeners are set again on every bind, so a recycled row's buttons use the current
            // groupPosition and childPosition, not those of the row it first showed.
            itemHolder.test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a section without a parent id, tapping the test button does nothing.
                    if (bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getParantId() != null) {

                        login = PreferencesUtil.getStringPreferences(mActivity, "isLogin");
                        // Only the stored value "1" counts as logged in; otherwise the user is
                        // sent to LoginAc.
                        if (login.equals("1")) {
                            // The chapter name goes out as both title and zhangName, and the
                            // section name as name, jieName and chapter. zhangId and jieId carry
                            // the chapter's and the section's subIds.
                            Intent intent = new Intent(ExercisesAc.this, HomeWorkAc.class);
                            intent.putExtra("name", String.valueOf(bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getName()));
                            intent.putExtra("title", bean.getSubjects().get(groupPosition).getName());
                            intent.putExtra("zhangName", bean.getSubjects().get(groupPosition).getName());
                            intent.putExtra("jieName", bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getName());
                            intent.putExtra("subId", subId);
                            intent.putExtra("type", "1");
                            intent.putExtra("chapter", bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getName());
                            intent.putExtra("zhangId", bean.getSubjects().get(groupPosition).getSubId());
                            intent.putExtra("jieId", bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getSubId());
                            intent.putExtra("parentId", bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getParantId());
                            startActivity(intent);
                        } else {
                            toast("请先登录");
                            Intent intent = new Intent(ExercisesAc.this, LoginAc.class);
                            startActivity(intent);
                        }
                    }
                }

            });
            itemHolder.answer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The answer button opens GetAnLisAc for the section's subId, with no login
                    // check.
                    Intent intent = new Intent(ExercisesAc.this, GetAnLisAc.class);
                    intent.putExtra("jieId", bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getSubId());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child reports itself selectable, so child clicks reach onChildClick.
            return true;
        }

    }
}
