/*
 * Closes the dialog it holds on click; used for the card dialog's cancel button, and the activity
 * argument is not kept.
 */
package com.hk.pelderix.ui.activity;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {

    private Dialog dialog;

    DialogDismissClickListener(BankCardListActivity baseCardListActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
