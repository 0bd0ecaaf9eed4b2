package com.hk.pelderix.ui.dialog;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
    
    private MessageDialog dialog;

    HelpClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The call gets the dialog's context before the dialog is dismissed.
        android.support.a.a.g.b(dialog.getContext());
        dialog.dismiss();
    }
    
}
