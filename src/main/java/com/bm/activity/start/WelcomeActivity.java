package com.bm.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.bm.activity.HomePageActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.IntroGuideView.IntroGuideView;
import com.bm.functionModule.IntroGuideView.MainActivity;
import com.bm.util.PreferencesUtil;

/**
 * 引导页面：第一次启动时由StartActivity打开；页面与圆点来自MainActivity
 */
public class WelcomeActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // StartActivity opens this page only while "first" is empty, so later starts skip it.
        PreferencesUtil.setPreferences(this, "first", "1");
        // The guide is left behind once the home page opens.
        ((IntroGuideView) findViewById(R.id.introGuideView)).setOnClickLastPageListener(new IntroGuideView.OnClickViewPageListener() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(WelcomeActivity.this, HomePageActivity.class));
                finish();
            }
        });
    }
}
