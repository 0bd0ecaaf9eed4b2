/*
 * Click listener for the message dialog's image button. It records the push intro as shown through
 * CommonUtils, then dismisses the dialog.
 */
package com.hk.pelderix.ui.dialog;

import android.view.View;

import com.hk.pelderix.util.CommonUtils;

final class HelpClickListener implements View.OnClickListener {
    
    private MessageDialog dialog;

    HelpClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.setPushIntroShown(dialog.getContext());
        dialog.dismiss();
    }
    
}
