/*
 * Decides, when a MediaPlayer finishes, whether MusicPlayer plays the same resource again or
 * stops, by counting in the owner's retryCount.
 */
package com.hk.pelderix.util;

import android.content.Context;
import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
   private MusicPlayer owner;
   private Context context;
   private int resId;

   PlaybackCompletionListener(MusicPlayer owner, Context context, int resId) {
      this.owner = owner;
      this.context = context;
      this.resId = resId;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      Logger.debug(MusicPlayer.getTag(), "播放结束");
      // retryCount starts at 1, so the first completion makes it 2, fails the < 2 test and stops;
      // a replay happens only if the count was below 1 beforehand, and stopping resets it to 1 and
      // clears playing so startPlayback accepts the next request.
      ++this.owner.retryCount;
      if(this.owner.retryCount < 2) {
         this.owner.playResource(this.context, this.resId);
      } else {
         this.owner.retryCount = 1;
         this.owner.playing = false;
         player.release();
      }
   }
}
