/*
 * Submits the change-password form on any click by calling the activity's static submit helper;
 * the view is ignored.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;

final class ModifyPasswordClickListener implements View.OnClickListener {
    private ModifyPasswordActivity activity;

    ModifyPasswordClickListener(ModifyPasswordActivity modifyPasswordActivity) {
        this.activity = modifyPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        ModifyPasswordActivity.submit(this.activity);
    }
}
