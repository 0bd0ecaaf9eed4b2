/*
 * Receives the video view's callbacks through interface t. Four of them only log messages naming
 * pause, start, buffering start and buffering end under VideoItem.TAG. The boolean variant also
 * logs the scale change, and when fullscreen ends it puts the container back to full width at the
 * height stored in videoItem.index.
 */
package com.hk.pelderix.ui.widget;

import android.view.ViewGroup;

import com.hk.pelderix.util.Logger;
import com.universalvideoview.t;

/**
 * VideoPlayerListener
 */
final class VideoPlayerListener implements t {
    private VideoItem videoItem;

    VideoPlayerListener(VideoItem videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    public void a() {
        Logger.logLong(VideoItem.TAG, "MediaPlayer   ---  onPause");
    }

    @Override
    public void b() {
        Logger.logLong(VideoItem.TAG, "MediaPlayer   ---  onStart");
    }

    @Override
    public void c() {
        Logger.logLong(VideoItem.TAG, "MediaPlayer   ---  onBufferingStart");
    }

    @Override
    public void d() {
        Logger.logLong(VideoItem.TAG, "MediaPlayer   ---  onBufferingEnd");
    }

    @Override
    public void a(boolean isFullscreen) {
        Logger.logLong(VideoItem.TAG, "onScaleChange   " + isFullscreen);
        // Entering fullscreen leaves the container size untouched; leaving it reuses the height
        // that VideoSizeRunnable stored.
        if (!isFullscreen) {
            ViewGroup.LayoutParams lp = videoItem.container.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = videoItem.index;
            videoItem.container.setLayoutParams(lp);
        }
    }
}
