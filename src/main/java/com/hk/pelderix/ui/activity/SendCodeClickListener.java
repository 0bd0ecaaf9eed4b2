/*
 * Click listener that submits the phone binding for its CheckPhoneActivity through the static
 * submitBindPhone.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class SendCodeClickListener implements View.OnClickListener {
    private CheckPhoneActivity activity;

    SendCodeClickListener(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CheckPhoneActivity.submitBindPhone(activity);
    }
}
