/*
 * Full-screen launch screen that moves on after four seconds, or when the start text is tapped.
 * init reads the "first" preference and schedules a one-shot Timer task: a non-empty value opens
 * HomePageActivity, otherwise WelcomeActivity opens. Tapping opens HomePageActivity directly and
 * cancels the timer. onDestroy also cancels it, so a task still pending does not open a second
 * screen.
 */
package com.bm.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.HomePageActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页面
 */
public class StartActivity extends Activity implements View.OnClickListener{
    /**
     * Once cancelled, a Timer cannot schedule again, so it serves only the single schedule call
     * made in init.
     */
    Timer timer = new Timer();
    @Bind(R.id.tv_start_start)
    TextView start;                  //  开始体验

    /**
     * Read once in init; null or empty selects the welcome path.
     */
    private String first; //用来记录程序第一次使用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_start);
        ButterKnife.bind(this);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    private void init(){
        first = PreferencesUtil.getStringPreferences(this,"first");
        start.setOnClickListener(this);

        // run executes on the Timer's background thread, not the UI thread, and only starts an
        // activity and finishes this one.
        TimerTask task = new TimerTask(){//创建定时任务

            @Override
            public void run() {
                if(first!=null&&!first.equals("")){
                    Intent intent = new Intent(StartActivity.this,HomePageActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(StartActivity.this,WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        };

        // A single run, 4000 ms after init.
        timer.schedule(task, 4000);//4秒后跳转
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_start_start:
                Intent intent = new Intent(this,HomePageActivity.class);
                startActivity(intent);
                // Cancelling before finish keeps the scheduled task from also firing and opening a
                // second activity.
                timer.cancel();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
