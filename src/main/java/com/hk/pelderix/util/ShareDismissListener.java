/*
 * Clears DialogFactory.shareListener on dismiss, so later WeixinShareListener clicks share
 * normally.
 */
package com.hk.pelderix.util;

import android.content.DialogInterface;

final class ShareDismissListener implements DialogInterface.OnDismissListener {
   @Override
   public final void onDismiss(DialogInterface dialog) {
      DialogFactory.shareListener = null;
   }
}
