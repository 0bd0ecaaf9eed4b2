/*
 * Plays a raw media resource through one lazily created shared instance, keeping at most one
 * MediaPlayer alive. startPlayback is the guarded entry: it sets playing and calls playResource,
 * which releases any earlier player, creates and starts a new one, and leaves the replay-or-stop
 * choice to PlaybackCompletionListener, which shares playing and retryCount with it.
 */
package com.hk.pelderix.util;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicPlayer {
   private static MusicPlayer instance;
   private MediaPlayer player;
   /**
    * Cleared by the completion listener or a failed start; while true, startPlayback ignores new
    * requests.
    */
   boolean playing = false;
   int retryCount = 1;

   private MusicPlayer() {
   }

   public static MusicPlayer getInstance() {
      if(instance == null) {
         instance = new MusicPlayer();
      }

      return instance;
   }

   public static String getTag() {
      return MusicPlayer.class.getSimpleName();
   }

   final void playResource(Context context, int resId) {
      if(this.player != null) {
         this.player.release();
         this.player = null;
      }

      // MediaPlayer.create returns null when the player cannot be made; start then throws and the
      // catch resets the state.
      this.player = MediaPlayer.create(context, resId);

      try {
         this.player.start();
         this.player.setOnCompletionListener(new PlaybackCompletionListener(this, context, resId));
      } catch (Exception e) {
         e.printStackTrace();
         this.retryCount = 1;
         this.playing = false;
         if(this.player != null) {
            this.player.release();
         }
      }
   }

   public final synchronized void startPlayback(Context context, int resId) {
      if(!this.playing) {
         this.playing = true;
         this.playResource(context, resId);
      }
   }
}
