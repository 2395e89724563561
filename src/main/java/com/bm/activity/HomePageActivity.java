/*
 * Hosts the main screen, where four fragments share R.id.content_frame and four bottom-bar entries
 * switch between them, plus one entry that opens the scanner activity. onCreate inflates the
 * layout, binds the views and calls init, which creates the fragments in a fixed order, adds only
 * the first, paints the bar and enables the scan entry after a delay. onClick maps each tab to an
 * index for showTab, which pauses the current fragment, adds or resumes the target, hides the rest
 * and records currenTab. Back presses go through a two-press exit guarded by the static isExit
 * flag.
 */
package com.bm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.fragment.HomePageFragment;
import com.bm.activity.fragment.HomeWorkFragment;
import com.bm.activity.fragment.LearnFragment;
import com.bm.activity.fragment.PersonFragment;
import com.bm.activity.scanning.MipcaActivityCapture;
import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 实例名称：HomePageActivity
 * 实例描述：主页面
 */

public class HomePageActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Each bar entry is a layout holding an icon and a label. onClick repaints all four icon/label
     * pairs so that only the chosen one uses its highlight drawable and #0e5bb2.
     */
    @Bind(R.id.ll_home_learn)
    RelativeLayout ll_home_learn;
    @Bind(R.id.tv_home_learn)
    TextView tv_home_learn;
    @Bind(R.id.iv_home_learn)
    ImageView iv_home_learn;

    @Bind(R.id.ll_home_work)
    RelativeLayout ll_home_work;
    @Bind(R.id.tv_home_work)
    TextView tv_home_work;
    @Bind(R.id.iv_home_work)
    ImageView iv_home_work;

    @Bind(R.id.ll_home_sao)
    RelativeLayout ll_home_sao;

    @Bind(R.id.ll_home_go_where)
    RelativeLayout ll_home_go_where;
    @Bind(R.id.tv_home_go_where)
    TextView tv_home_go_where;
    @Bind(R.id.iv_home_go_where)
    ImageView iv_home_go_where;

    @Bind(R.id.ll_home_person)
    RelativeLayout ll_home_person;
    @Bind(R.id.tv_home_person)
    TextView tv_home_person;
    @Bind(R.id.iv_home_person)
    ImageView iv_home_person;

    /**
     * init fixes the index order, and showTab receives these indices: 0 is HomePageFragment, 1
     * LearnFragment, 2 HomeWorkFragment and 3 PersonFragment.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Index into fragmentList of the fragment being shown. It starts at 0, matching the fragment
     * init adds first, and is updated only in show.
     */
    private int currenTab;
    // 退出系统
    private static Boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_home);
        // Binding must come before init, because init dereferences the bound fields straight away.
        ButterKnife.bind(this);

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        ll_home_learn.setOnClickListener(this);
        ll_home_work.setOnClickListener(this);

        ll_home_go_where.setOnClickListener(this);
        ll_home_person.setOnClickListener(this);
        // All four fragments are created up front, but only index 0 is attached here. The others
        // are added to content_frame the first time showTab selects them.
        fragmentList = new ArrayList<>();
        HomePageFragment homePageFragment = new HomePageFragment();
        LearnFragment learnFragment = new LearnFragment();
        HomeWorkFragment homeWorkFragment = new HomeWorkFragment();
        PersonFragment personFragment = new PersonFragment();
        fragmentList.add(homePageFragment);
        fragmentList.add(learnFragment);
        fragmentList.add(homeWorkFragment);
        fragmentList.add(personFragment);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content_frame, fragmentList.get(0));
        ft.commit();
        // The initial bar state mirrors the ll_home_learn branch of onClick, since tab 0 is
        // showing without any click.
        iv_home_learn.setBackgroundResource(R.drawable.store_true);
        tv_home_learn.setTextColor(Color.parseColor("#0e5bb2"));
        iv_home_work.setBackgroundResource(R.drawable.learn_false);
        tv_home_work.setTextColor(Color.parseColor("#67696C"));
        iv_home_go_where.setBackgroundResource(R.drawable.home_work_false);
        tv_home_go_where.setTextColor(Color.parseColor("#67696C"));
        iv_home_person.setBackgroundResource(R.drawable.person_false);
        tv_home_person.setTextColor(Color.parseColor("#67696C"));

        // Declared final so the task below can reach the timer and cancel it after its single run.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs once, 1300 ms after init, and sets the listener on the UI thread; taps on
                // ll_home_sao before then do nothing. The timer's thread ends with it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ll_home_sao.setOnClickListener(HomePageActivity.this);
                    }
                });
                timer.cancel();
            }
        };
        timer.schedule(timerTask, 1300);//1.3秒后启用扫描按钮的点击
    }

    /*
     *切换到指定的tab
     */
    private void showTab(int idx) {
        // idx must be 0 to 3; a larger value throws from ArrayList.get before any fragment is
        // touched.
        Fragment fragment = fragmentList.get(idx);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // hide and show do not run the fragments' onPause and onResume, so those are called
        // directly here. The outgoing tab is paused, and the target is resumed only if it was
        // added earlier, since a newly added one runs its own lifecycle.
        getCurrentFragment().onPause(); // 暂停当前tab
        if (fragment.isAdded()) {
            fragment.onResume(); // 启动目标tab的onResume()
        } else {
            ft.add(R.id.content_frame, fragment);
        }
        // Example: from tab 0, showTab(2) pauses fragment 0 and queues HomeWorkFragment in ft.
        // show(2) then hides 0, 1 and 3, shows 2 and sets currenTab to 2, and only after that is
        // ft committed.
        show(idx);
        ft.commit();
    }

    /*
     *显示指定的fragment，隐藏其余fragment
     */
    private void show(int index) {
        // Each fragment gets its own transaction, committed inside the loop. show and hide only
        // toggle visibility, so added fragments keep their state between switches.
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (index == i) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
        currenTab = index; // 更新目标tab为当前tab
    }

    /**
     * 获取当前的fragment
     *
     * @return 当前fragment
     */
    public Fragment getCurrentFragment() {
        return fragmentList.get(currenTab);
    }

    /**
     * 用Fragment的Replace方法首先移除已有Fragment，然后在加入新的Fragment
     *
     * @param fragment
     * @param container
     * @param is_add_to_back_stack
     */
    private void startFragmentAdd(Fragment fragment, int container,
                                  boolean is_add_to_back_stack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        Fragment to_fragment = fragmentManager
                .findFragmentByTag(fragment.getClass().getName());

        if (to_fragment != null) {
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                FragmentManager.BackStackEntry stackEntry = fragmentManager
                        .getBackStackEntryAt(i);
                if (fragment.getClass().getName().equals(stackEntry.getName()))
                    fragmentManager.popBackStack(stackEntry.getName(),
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        if (is_add_to_back_stack)
            fragmentTransaction
                    .addToBackStack(fragment.getClass().getName());

        fragmentTransaction.replace(container, fragment,
                fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Each tab branch calls showTab with its fixed index, then sets every icon background and
     * label color, not just the selected one. This leaves exactly one entry highlighted whatever
     * was active before.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_learn:
                showTab(0);
                iv_home_learn.setBackgroundResource(R.drawable.store_true);
                tv_home_learn.setTextColor(Color.parseColor("#0e5bb2"));
                iv_home_work.setBackgroundResource(R.drawable.learn_false);
                tv_home_work.setTextColor(Color.parseColor("#67696C"));
                iv_home_go_where
                        .setBackgroundResource(R.drawable.home_work_false);
                tv_home_go_where.setTextColor(Color.parseColor("#67696C"));
                iv_home_person.setBackgroundResource(R.drawable.person_false);
                tv_home_person.setTextColor(Color.parseColor("#67696C"));
                break;
            // ll_home_work shows index 1, LearnFragment, and uses home_true as its selected icon.
            case R.id.ll_home_work:
                showTab(1);

                iv_home_learn.setBackgroundResource(R.drawable.store_false);
                tv_home_learn.setTextColor(Color.parseColor("#67696C"));
                iv_home_work.setBackgroundResource(R.drawable.home_true);
                tv_home_work.setTextColor(Color.parseColor("#0e5bb2"));
                iv_home_go_where
                        .setBackgroundResource(R.drawable.home_work_false);
                tv_home_go_where.setTextColor(Color.parseColor("#67696C"));
                iv_home_person.setBackgroundResource(R.drawable.person_false);
                tv_home_person.setTextColor(Color.parseColor("#67696C"));
                break;
            // The scan entry opens MipcaActivityCapture with FLAG_ACTIVITY_CLEAR_TOP and changes
            // neither the visible tab nor currenTab.
            case R.id.ll_home_sao:
                Intent intent = new Intent();
                intent.setClass(this, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            // ll_home_go_where maps to index 2, HomeWorkFragment.
            case R.id.ll_home_go_where:
                showTab(2);

                iv_home_learn.setBackgroundResource(R.drawable.store_false);
                tv_home_learn.setTextColor(Color.parseColor("#67696C"));
                iv_home_work.setBackgroundResource(R.drawable.learn_false);
                tv_home_work.setTextColor(Color.parseColor("#67696C"));
                iv_home_go_where
                        .setBackgroundResource(R.drawable.home_work_true);
                tv_home_go_where.setTextColor(Color.parseColor("#0e5bb2"));
                iv_home_person.setBackgroundResource(R.drawable.person_false);
                tv_home_person.setTextColor(Color.parseColor("#67696C"));
                break;
            // ll_home_person maps to index 3, PersonFragment.
            case R.id.ll_home_person:
                showTab(3);
                iv_home_learn.setBackgroundResource(R.drawable.store_false);
                tv_home_learn.setTextColor(Color.parseColor("#67696C"));
                iv_home_work.setBackgroundResource(R.drawable.learn_false);
                tv_home_work.setTextColor(Color.parseColor("#67696C"));
                iv_home_go_where
                        .setBackgroundResource(R.drawable.home_work_false);
                tv_home_go_where.setTextColor(Color.parseColor("#67696C"));
                iv_home_person.setBackgroundResource(R.drawable.person_true);
                tv_home_person.setTextColor(Color.parseColor("#0e5bb2"));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is acted on, and every key, Back included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }
    /**
     * 双击返回退出系统
     */
    private void exitBy2Click() {
        // The first press sets isExit and shows a short toast, and a Timer clears the flag 2000 ms
        // later. A second press must land within that window to exit.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000);
        } else {
            // On the second press, isFresh is stored as "0" through PreferencesUtil. The activity
            // then finishes, and System.exit ends the whole process.
            PreferencesUtil.setPreferences(this, "isFresh", "0");
            finish();
            System.exit(0);
        }
    }
}
