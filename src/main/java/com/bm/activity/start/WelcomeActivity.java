package com.bm.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.bm.activity.HomePageActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.IntroGuideView.IntroGuideView;
import com.bm.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面：第一次启动时由StartActivity打开
 */
public class WelcomeActivity extends Activity {
    private IntroGuideView introGuideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ted_introguideview_main);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // StartActivity opens this page only while "first" is empty, so later starts skip it.
        PreferencesUtil.setPreferences(this, "first", "1");
        introGuideView = (IntroGuideView) findViewById(R.id.introGuideView);

        List<Integer> list = new ArrayList<Integer>();
        list.add(R.drawable.welcome1);
        list.add(R.drawable.welcome2);
        list.add(R.drawable.welcome4);
        list.add(R.drawable.loading);
        // setData must come first: the listener and the dots need what it creates.
        introGuideView.setData(list);
        introGuideView.setOnClickLastPageListener(new IntroGuideView.OnClickViewPageListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(WelcomeActivity.this, HomePageActivity.class);
                startActivity(intent);
                finish();
            }
        });
        introGuideView.setDotLinearLayoutVisibility(true);
    }
}
