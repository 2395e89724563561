/*
 * Loads the chapter tree for the subject id stored under sub1Id and shows it as an expandable list
 * of chapters and their sections. onCreateView finds the views and then requests the tree with
 * request code 22. onSuccess keeps the reply in bean and attaches the adapter, which reads bean
 * directly for every count and row. Tapping a section saves the chapter's section names and the
 * tapped section's ids to preferences and opens ChapterAc.
 */
package com.bm.activity.learnfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.activity.learn.ChapterAc;
import com.bm.adapter.ChapterAdapter;
import com.bm.bean.ChapterAllBean;
import com.bm.bean.ChapterBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.widget.MyExpandListView;
import com.bm.widget.MyListView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChapterFragment extends BaseFragment implements ExpandableListView.OnChildClickListener {
    /**
     * Gets its adapter only in setDate, so it stays empty until a reply with chapters and sections
     * arrives.
     */
    MyExpandListView lv_results;
    private MyListView lv_chapter;
    private View view;
    private Activity activity;
    private ArrayList<String> list = new ArrayList<String>();
    private ChapterAdapter chapterAdapter;

    ArrayList<String> arrayList = new ArrayList<String>();
    public List<String> groupArray;
    public List<List<String>> childArray;
    /**
     * groupCount is the number of chapters; childCount adds up the section counts of all chapters.
     */
    int groupCount, childCount;

    private String sub1Id;
    /**
     * Reply to request 22; the adapter and onChildClick index into it by group and child position.
     */
    ChapterAllBean<ChapterBean<ChapterBean>> bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Inflated without a parent, so layout params on the root of fg_chapter are not applied.
        view = LayoutInflater.from(activity).inflate(R.layout.fg_chapter, null);
        // Read before getData, which sends it as the sub1Id parameter.
        sub1Id = PreferencesUtil.getStringPreferences(activity,"sub1Id");
        // init must run first because it finds lv_results and creates the lists that later steps
        // use.
        init();
        getData();
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void getData() {
        if (NetworkUtil.CheckConnection(activity)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("sub1Id", sub1Id);
            Type type = new TypeToken<BaseModel<ChapterAllBean<ChapterBean<ChapterBean>>>>() {
            }.getType();
            // 22 is the request code that onSuccess switches on.
            BaseAsyncTask<ChapterAllBean<ChapterBean<ChapterBean>>> task = new BaseAsyncTask<>(this, type, 22);
            task.execute(map);
        } else {
            ToastUtil.showShort(activity, R.string.please_check_network);
        }
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(BaseModel baseModel) {
        // Only request 22 is handled here; other codes are ignored.
        switch (baseModel.getInfCode()) {
            case 22:
                if (baseModel.getObject() != null) {
                    // Unchecked cast that matches the type token built in getData.
                    bean = (ChapterAllBean<ChapterBean<ChapterBean>>) baseModel.getObject();
                    // If any subject has a null name, the method returns without building the
                    // list. The loop adds up the child counts of the subjects in childCount.
                    if (bean.getSubjects() != null) {
                        for (int i = 0; i < bean.getSubjects().size(); i++) {
                            if (bean.getSubjects().get(i).getName() == null) {
                                return;
                            }
                            childCount += bean.getSubjects().get(i).getSubjects().size();
                        }

                        groupCount = bean.getSubjects().size();

                        // The list is built only when at least one subject exists and some subject
                        // has children. setDate's expandGroup(0) relies on group 0 existing.
                        if (groupCount > 0 && childCount > 0) {
                            setDate();
                        }
                    }
                }
                break;
        }
    }

    //分组存一级和二级
    private void setGroup() {
        // Collects the section names of every chapter into one list and then adds that same list
        // to childArray once per chapter, while groupArray gets the chapter names in order.
        List<String> tempArray = new ArrayList<String>();
        for (int i = 0; i < bean.getSubjects().size(); i++) {
            groupArray.add(bean.getSubjects().get(i).getName());
            for (int j = 0; j < bean.getSubjects().get(i).getSubjects().size(); j++) {
                tempArray.add(bean.getSubjects().get(i).getSubjects().get(j).getName());
                Log.e("huy",tempArray.get(j));
            }
            Log.e("huy","===============");
        }
        for (int a = 0; a < groupArray.size(); a++) {
            childArray.add(tempArray);
        }

    }

    private void setDate() {
        // A new adapter is created for each reply and reads bean directly, so it shows the tree
        // stored just before.
        lv_results.setAdapter(new MyExpandableListViewAdapter(activity));
        lv_results.expandGroup(0);
        // Removes the default indicator; getGroupView shows its own up or down image instead.
        lv_results.setGroupIndicator(null);
        lv_results.setOnChildClickListener(this);

    }

    private void init() {
        lv_results = (MyExpandListView) view.findViewById(R.id.lv_results);
        lv_chapter = (MyListView) view.findViewById(R.id.lv_chapter);
        chapterAdapter = new ChapterAdapter(activity);
        groupArray = new ArrayList<String>();
        childArray = new ArrayList<List<String>>();
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(activity,ChapterAc.class);
        // The title is the chapter name, not the tapped section's name.
        intent.putExtra("titleName",bean.getSubjects().get(groupPosition).getName());
        // arrayList is a field reused across taps, so it is cleared first to keep names from
        // earlier chapters out of it.
        arrayList.clear();
        for (int a = 0; a < bean.getSubjects().get(groupPosition).getSubjects().size(); a++) {
            arrayList.add(bean.getSubjects().get(groupPosition).getSubjects().get(a).getName());
        }
        // Stored in the list's toString form, e.g. "[A, B]", as one string rather than separate
        // entries.
        PreferencesUtil.setPreferences(activity,"list",arrayList.toString());
        // Saves the tapped section's own id under zhangId and its parent id under chapterID.
        PreferencesUtil.setPreferences(activity,"zhangId",bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getSubId());
        PreferencesUtil.setPreferences(activity,"chapterID",bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getParantId());

        activity.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }

    /**
     * Adapter that reads chapters and sections straight from the enclosing fragment's bean; its
     * own activity field is used only for inflating rows.
     */
    class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        Activity activity;

        public MyExpandableListViewAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getGroupCount() {
            // Counts come straight from bean, so the adapter can only be attached once bean is
            // set, which setDate does.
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
            // Positions serve as ids, so a child id is unique only within its group.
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
        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder = null;
            // Holder pattern: a new row is inflated and its views looked up once, and recycled
            // rows reuse them through the tag.
            if (convertView == null) {
                groupHolder = new GroupHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_chapter, null);
                groupHolder.click = (RelativeLayout) convertView.findViewById(R.id.rl_chapter);
                groupHolder.name = (TextView) convertView.findViewById(R.id.tv_chapter_name);
                groupHolder.iv_chapter = (ImageView) convertView.findViewById(R.id.iv_chapter);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            // The image follows the expansion state, showing shang when expanded and xia when
            // collapsed.
            if (isExpanded) {
                groupHolder.iv_chapter.setBackgroundResource(R.drawable.shang);
            } else {
                groupHolder.iv_chapter.setBackgroundResource(R.drawable.xia);
            }
            groupHolder.name.setText(bean.getSubjects().get(groupPosition).getName());
            return convertView;


        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            ItemHolder itemHolder = null;
            if (convertView == null) {
                itemHolder = new ItemHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_in_chapter, null);
                itemHolder.rl_in_chapter = (RelativeLayout) convertView.findViewById(R.id.rl_in_chapter);
                itemHolder.tv_chapter_numbers = (TextView) convertView.findViewById(R.id.tv_chapter_numbers);
                itemHolder.tv_chapter_numbers_name = (TextView) convertView.findViewById(R.id.tv_chapter_numbers_name);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            // Only the name view is filled; tv_chapter_numbers is never set here.
            itemHolder.tv_chapter_numbers_name.setText(bean.getSubjects().get(groupPosition).getSubjects().get(childPosition).getName());
            return convertView;
        }


        /**
         * 子节点是否可选中
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must return true, otherwise the list does not deliver section clicks to
            // onChildClick.
            return true;
        }


        /**
         * Caches a group row's views; lv is never assigned in getGroupView.
         */
        class GroupHolder {
            private TextView name;//一级标题名称
            ImageView iv_chapter;
            private RelativeLayout click;
            MyListView lv;
        }


        class ItemHolder {
            private RelativeLayout rl_in_chapter;
            private TextView tv_chapter_numbers;
            private TextView tv_chapter_numbers_name;
        }
    }
}
