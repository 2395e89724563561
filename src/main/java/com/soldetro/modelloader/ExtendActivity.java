/*
 * Adds a quit path to the Unity player activity: quitActivity may be called from another thread
 * and hands the shutdown to the UI thread.
 */
package com.soldetro.modelloader;

import android.os.Bundle;
import android.os.Handler;

public class ExtendActivity extends UnityPlayerNativeActivity {

    // 用于将操作投递到UI线程执行
    Handler mHandler = new Handler();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 用来提供调用的接口
    public void quitActivity() {
        // The handler was created along with the activity, so the posted quit runs on that
        // thread's looper.
        mHandler.post(new Runnable() {
            @Override public void run() {
                quit();
            }
        });
    }

    // called in UI thread
    @Override public void quit() {
        mUnityPlayer.quit();
        finish();
    }

}
