/*
 * Gives the video container a 16:9 shape by reading its current width, storing width * 9 / 16 in
 * videoItem.index for later reuse, and setting match-parent width with that height.
 */
package com.hk.pelderix.ui.widget;

import android.view.ViewGroup;

final class VideoSizeRunnable implements Runnable {
    private VideoItem videoItem;

    VideoSizeRunnable(VideoItem videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    public void run() {
        int width = videoItem.container.getWidth();
        // Truncated to int: width 1080 gives 607.5, stored as 607; a container not yet laid out
        // has width 0, so the height becomes 0.
        videoItem.index = (int) ((float) width * 9 / 16);
        ViewGroup.LayoutParams layoutParams = videoItem.container.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = videoItem.index;
        videoItem.container.setLayoutParams(layoutParams);
    }
}
