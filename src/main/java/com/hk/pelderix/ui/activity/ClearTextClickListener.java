/*
 * Click listener that empties the text of CheckPhoneActivity's codeEdit field in place.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
    private CheckPhoneActivity activity;

    ClearTextClickListener(CheckPhoneActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        activity.codeEdit.getText().clear();
    }
}
