/*
 * Click handler that dismisses its dialog when the view it is set on is clicked.
 */
package com.hk.pelderix.util;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener2 implements View.OnClickListener {
   private Dialog dialog;

   DismissDialogListener2(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
