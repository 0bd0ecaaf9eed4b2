/*
 * Runs when its video item reports an action. It calls reset on every other VideoItem in the
 * fragment's videoItems list. The triggering item is skipped by comparing the tag_int numbers that
 * addContent assigns.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.widget.ActionCallback;
import com.hk.pelderix.ui.widget.VideoItem;

final class OtherVideoStopListener implements ActionCallback {

    private SchoolNewsDetailFragment fragment;
    private VideoItem video;

    OtherVideoStopListener(SchoolNewsDetailFragment fragment, VideoItem video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public final void onAction() {
        for (VideoItem eachVideo : fragment.videoItems) {
            // Tags are unboxed and compared as ints, so an item without a tag_int throws
            // NullPointerException.
            if (((Integer) eachVideo.getTag(R.id.tag_int)).intValue() != ((Integer) video.getTag(R.id.tag_int)).intValue()) {
                eachVideo.reset();
            }
        }
    }
}
