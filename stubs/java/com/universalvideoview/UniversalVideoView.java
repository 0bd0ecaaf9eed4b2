package com.universalvideoview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Stand-in for the video library's player (not served): a VideoView that tells its callback of
 * start and pause.
 */
public class UniversalVideoView extends VideoView {
    private t callback;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(UniversalMediaController controller) {
    }

    public void a(t callback) {
        this.callback = callback;
    }

    /**
     * Sets the video and starts it.
     */
    public void a(Uri uri) {
        setVideoURI(uri);
        start();
    }

    public void h() {
        stopPlayback();
    }

    @Override
    public void start() {
        super.start();
        if (callback != null) {
            callback.b();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) {
            callback.a();
        }
    }
}
