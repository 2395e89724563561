/*
 * Shows five fixed course names in a list, and tapping one opens LearnDetailAc with that name.
 * Tapping the title opens a dialog grid of eight subject names. Picking a subject only rewrites
 * the title text; the course list stays as it was. onCreate runs init and then setLearn, so
 * learnList is filled before any title tap can open the dialog.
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
import com.bm.adapter.ChangeLessonAdapter;
import com.bm.adapter.LearnChangeFragmentAdapter;
import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.Refresh.PullToRefreshListView;

import java.util.ArrayList;

public class LessonAc extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.rl_finish)
    RelativeLayout rl_finish;
    @Bind(R.id.lv_change_lesson)
    PullToRefreshListView lv_change_lesson;
    @Bind(R.id.tv_center)
    TextView tv_center;
    private ArrayList<String> list=new ArrayList<>();
    private ArrayList<String> learnList=new ArrayList<>();
    private ChangeLessonAdapter adapter;
    /**
     * Holds the dialog most recently shown by showDialog, so the grid's item listener can dismiss
     * it.
     */
    private AlertDialog alertDialog;
    private LearnChangeFragmentAdapter learnChangeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_change_lesson);
        ButterKnife.bind(this);
        init();
        setLearn();
    }

    /**
     * Appends, without clearing, the eight names the dialog grid shows; onCreate calls it once.
     */
    private void setLearn() {
        learnList.add("文学");
        learnList.add("工学");
        learnList.add("管理学");
        learnList.add("经济学");
        learnList.add("理学");
        learnList.add("教育学");
        learnList.add("艺术学");
        learnList.add("农学");
    }

    private void init() {
        rl_finish.setOnClickListener(this);
        tv_center.setText("全部课程");
        // The title also opens the subject dialog, which is handled in onClick.
        tv_center.setOnClickListener(this);
        adapter=new ChangeLessonAdapter(this);
        list.add("雪山飞狐");
        list.add("笑傲江湖");
        list.add("天龙八部");
        list.add("射雕英雄传");
        list.add("倚天屠龙记");
        adapter.setList(list);
        lv_change_lesson.setAdapter(adapter);
        lv_change_lesson.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_center:
                showDialog();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    /**
     * Builds a new dialog, grid and adapter on every call. builder.show() creates, shows and
     * returns the dialog, and it is stored before any grid tap can occur, so the listener's
     * dismiss closes this dialog. Grid positions index learnList directly, with no offset.
     */
    private void showDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.dl_change_learn,null);
        GridView gridView=(GridView)view.findViewById(R.id.gv_change_learn);
        learnChangeAdapter=new LearnChangeFragmentAdapter(this);
        learnChangeAdapter.setList(learnList);
        gridView.setAdapter(learnChangeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_center.setText(learnList.get(position));
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        alertDialog=builder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(LessonAc.this,LearnDetailAc.class);
        // position is reduced by one before indexing list, so position 1 opens the first course,
        // unlike the grid in showDialog.
        intent.putExtra("name",list.get(position-1));
        startActivity(intent);
    }
}
