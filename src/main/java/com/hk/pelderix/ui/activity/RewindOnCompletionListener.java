/*
 * Rewinds a MediaPlayer to the start each time playback completes, so the next start plays from
 * the beginning.
 */
package com.hk.pelderix.ui.activity;

import android.media.MediaPlayer;

final class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {


    RewindOnCompletionListener(CaptureActivity captureActivity){}

    @Override public final void onCompletion(final MediaPlayer player) {
        player.seekTo(0);
    }
}
