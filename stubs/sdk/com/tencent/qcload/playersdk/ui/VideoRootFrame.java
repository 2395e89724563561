// Stand-in for the Tencent qcload player SDK: the player view. It plays the first video of the
// list in an android.widget.VideoView and reports to its PlayerListener.
package com.tencent.qcload.playersdk.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.tencent.qcload.playersdk.util.PlayerListener;
import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.List;

public class VideoRootFrame extends FrameLayout {

    /** States handed to PlayerListener.onStateChanged. */
    private static final int STATE_PLAYING = 1;
    private static final int STATE_COMPLETED = 2;

    private final VideoView videoView;
    private PlayerListener listener;

    public VideoRootFrame(Context context) {
        this(context, null);
    }

    public VideoRootFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onStateChanged(STATE_COMPLETED);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                reportError(new Exception("play error " + what + "/" + extra));
                return true;
            }
        });
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void play(List<VideoInfo> videos) {
        String url = videos == null || videos.isEmpty() ? null : videos.get(0).url;
        if (url == null || url.length() == 0) {
            reportError(new IllegalArgumentException("no video url"));
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        if (listener != null) {
            listener.onStateChanged(STATE_PLAYING);
        }
    }

    public void release() {
        videoView.stopPlayback();
    }

    private void reportError(Exception ex) {
        if (listener != null) {
            listener.onError(ex);
        }
    }
}
