/*
 * Plays one MP4 video full screen in landscape, using the player SDK's VideoRootFrame. The video
 * address comes from the "url" intent extra. onCreate builds a one-item VideoInfo list labelled
 * "高清" and starts playback right away. Errors are printed as stack traces and state changes are
 * logged, while onDestroy releases the player.
 */
package com.bm.activity.scanning;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.bm.com.bm.songdawangluo.R;
import com.tencent.qcload.playersdk.ui.VideoRootFrame;
import com.tencent.qcload.playersdk.util.PlayerListener;
import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends Activity {

    private VideoRootFrame player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_video);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getIntent()!=null){
            // Stays null if the extra is absent, and that null is then handed to the player as the
            // video URL.
            MedUrl = getIntent().getStringExtra("url");
        }

        player = (VideoRootFrame) this.findViewById(R.id.player);
        final List<VideoInfo> videos = new ArrayList<>();
        VideoInfo info;
        info = new VideoInfo();
        info.description = "高清";
        info.type = VideoInfo.VideoType.MP4;
        info.url = MedUrl;
        videos.add(info);

        // The listener is set before play so that errors and state changes from the start of
        // playback are reported.
        player.setListener(new PlayerListener() {
            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
            }

            @Override
            public void onStateChanged(int state) {
                Log.d("huy", "player states:" + state);
            }
        });
        player.play(videos);
        //设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private String MedUrl;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate. Without this, playback resources would outlive the
        // activity.
        player.release();
    }

}
