/*
 * Click handler for the WEIXIN_CIRCLE entry of a share dialog: it shares through
 * DialogFactory.share with the stored title, content and URLs, then dismisses the dialog. Unlike
 * WeixinShareListener, it never consults DialogFactory.shareListener.
 */
package com.hk.pelderix.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class WeixinCircleShareListener implements View.OnClickListener {
   private Bitmap bitmap;
   private Dialog dialog;
   private Activity activity;
   private String title;
   private String content;
   private String imageUrl;
   private String targetUrl;

   WeixinCircleShareListener(Bitmap bitmap, Dialog dialog, Activity activity, String title, String content, String imageUrl, String targetUrl) {
      this.bitmap = bitmap;
      this.dialog = dialog;
      this.activity = activity;
      this.title = title;
      this.content = content;
      this.imageUrl = imageUrl;
      this.targetUrl = targetUrl;
   }

   @Override
   public final void onClick(View view) {
      // A supplied bitmap takes priority; imageUrl is used only when bitmap is null, and targetUrl
      // goes with either.
      if(this.bitmap == null) {
         DialogFactory.share(this.activity, SHARE_MEDIA.WEIXIN_CIRCLE, this.title, this.content, this.imageUrl, this.targetUrl);
      } else {
         DialogFactory.share(this.activity, SHARE_MEDIA.WEIXIN_CIRCLE, this.title, this.content, this.bitmap, this.targetUrl);
      }

      this.dialog.dismiss();
   }
}
