/*
 * Shows one circle's page: a title, an image, and two tabs that swap an introduction fragment or a
 * lesson fragment into content_frame. onCreate sets the layout, binds views and reads the name,
 * type, isClick and start extras before init uses them. Tab clicks go through onClick, which
 * restyles both tabs and calls startFragmentAdd. init opens the first tab itself with
 * performClick. CircleListAc sends these four extras when it opens this screen.
 */
package com.bm.activity.home_page;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.home_work.HomeWorkLessonFragment;
import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;

public class CirCleAc extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rl_finish)
    RelativeLayout rl_finish;
    @Bind(R.id.tv_center)
    TextView tv_center;
    @Bind(R.id.iv_circle_image)
    ImageView iv_circle_image;
    @Bind(R.id.tv_circle_introduction)
    TextView tv_circle_introduction;
    @Bind(R.id.tv_circle_lesson)
    TextView tv_circle_lesson;
    @Bind(R.id.content_frame)
    FrameLayout content_frame;
    @Bind(R.id.sl)
    ScrollView sl;
    /**
     * init and onClick call equals on type, isClick and start, so each must be set by getData
     * before they run.
     */
    private String titleName;
    private String type;
    private String isClick;
    private String start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_circle);
        ButterKnife.bind(this);
        getData();
        init();
    }

    private void getData() {
        if(getIntent()!=null) {
            titleName = getIntent().getStringExtra("name");
            type = getIntent().getStringExtra("type");
            isClick=getIntent().getStringExtra("isClick");
            start=getIntent().getStringExtra("start");
        }
    }

    private void init() {
        tv_center.setText(titleName);
        rl_finish.setOnClickListener(this);
        // type "1" or "2" picks the introduction tab's label; any other value keeps the layout's
        // own text.
        if(type.equals("1")){
            tv_circle_introduction.setText("学校简介");
        }
        if(type.equals("2")){
            tv_circle_introduction.setText("企业简介");
        }
        tv_circle_introduction.setOnClickListener(this);
        tv_circle_lesson.setOnClickListener(this);
        // performClick runs onClick for the chosen tab, which loads that tab's fragment and
        // colors, so the screen opens with content; isClick "1" opens on lessons, anything else on
        // the introduction.
        if(isClick.equals("1")){
            tv_circle_lesson.performClick();
        }else{
            tv_circle_introduction.performClick();
        }
        // Posted to the view's queue, so the reset to the top runs after the work already queued
        // rather than during init.
        sl.post(new Runnable() {
            @Override
            public void run() {
                sl.scrollTo(0,0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_circle_introduction:
                startFragmentAdd(new CircleIntroductionFragment(),R.id.content_frame,false);
                tv_circle_introduction.setBackgroundResource(R.drawable.bg_blue_left);
                tv_circle_introduction.setTextColor(Color.WHITE);
                tv_circle_lesson.setBackgroundResource(R.drawable.bg_right);
                tv_circle_lesson.setTextColor(Color.parseColor("#0e5bb2"));
                break;
            case R.id.tv_circle_lesson:
                // start "1" shows HomeWorkLessonFragment and any other value shows LessonFragment;
                // both branches give the lesson tab the selected look and the introduction tab the
                // plain one.
                if(start.equals("1")){
                    startFragmentAdd(new HomeWorkLessonFragment(),R.id.content_frame,false);
                    tv_circle_introduction.setBackgroundResource(R.drawable.bg_left);
                    tv_circle_introduction.setTextColor(Color.parseColor("#0e5bb2"));
                    tv_circle_lesson.setBackgroundResource(R.drawable.bg_blue_right);
                    tv_circle_lesson.setTextColor(Color.WHITE);
                }else{
                    startFragmentAdd(new LessonFragment(),R.id.content_frame,false);
                    tv_circle_introduction.setBackgroundResource(R.drawable.bg_left);
                    tv_circle_introduction.setTextColor(Color.parseColor("#0e5bb2"));
                    tv_circle_lesson.setBackgroundResource(R.drawable.bg_blue_right);
                    tv_circle_lesson.setTextColor(Color.WHITE);
                }
                break;
        }
    }

    /**
     * Replaces the content of containerId with fragment, tagged by its class name. If a fragment
     * with that tag exists, back-stack entries named after the class are popped, inclusive.
     * popBackStack is asynchronous, so the count the loop reads does not shrink while it runs.
     * Every call in this class passes false for addToBackStack.
     */
    private void startFragmentAdd(BaseFragment fragment, int containerId, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment to_fragment = fragmentManager.findFragmentByTag(fragment.getClass().getName());
        if (to_fragment != null) {
            // remove same fragment from back stack
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
                if (fragment.getClass().getName().equals(entry.getName())) {
                    fragmentManager.popBackStack(entry.getName(),
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }

        // Unlike commit, commitAllowingStateLoss does not throw after the activity state is saved,
        // but such a change can be lost when the activity is restored.
        fragmentTransaction.replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * All three result callbacks are empty, so no result reaching this activity changes the
     * screen.
     */
    @Override
    public void onCancel(BaseModel res) {

    }

    @Override
    public void onFail(BaseModel res) {

    }

    @Override
    public void onSuccess(BaseModel res) {

    }

}
