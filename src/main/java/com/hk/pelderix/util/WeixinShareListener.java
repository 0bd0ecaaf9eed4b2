/*
 * Click handler for the WEIXIN entry of a share dialog, built with the dialog, an optional bitmap
 * and the share text and URLs. It either runs DialogFactory.shareListener or shares through
 * DialogFactory.share, and dismisses the dialog in both cases; ShareDismissListener clears that
 * static listener when its dialog is dismissed.
 */
package com.hk.pelderix.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class WeixinShareListener implements View.OnClickListener {
   private Dialog dialog;
   private Bitmap bitmap;
   private Activity activity;
   private String title;
   private String content;
   private String imageUrl;
   private String targetUrl;

   WeixinShareListener(Dialog dialog, Bitmap bitmap, Activity activity, String title, String content, String imageUrl, String targetUrl) {
      this.dialog = dialog;
      this.bitmap = bitmap;
      this.activity = activity;
      this.title = title;
      this.content = content;
      this.imageUrl = imageUrl;
      this.targetUrl = targetUrl;
   }

   @Override
   public final void onClick(View view) {
      // A registered listener takes over the click instead of sharing
      if(DialogFactory.shareListener != null) {
         DialogFactory.shareListener.onComplete();
         this.dialog.dismiss();
      } else {
         // The bitmap overload is chosen whenever a bitmap was given; otherwise imageUrl is
         // shared.
         if(this.bitmap == null) {
            DialogFactory.share(this.activity, SHARE_MEDIA.WEIXIN, this.title, this.content, this.imageUrl, this.targetUrl);
         } else {
            DialogFactory.share(this.activity, SHARE_MEDIA.WEIXIN, this.title, this.content, this.bitmap, this.targetUrl);
         }

         this.dialog.dismiss();
      }

   }
}
