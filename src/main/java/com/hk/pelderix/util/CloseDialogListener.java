/*
 * Click handler that dismisses the dialog it was built with whenever its view is clicked.
 */
package com.hk.pelderix.util;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
   private Dialog dialog;

   CloseDialogListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
