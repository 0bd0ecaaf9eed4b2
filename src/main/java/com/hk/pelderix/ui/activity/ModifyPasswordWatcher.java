/*
 * After every edit, enables the submit control if the activity's input check reports the form
 * complete, and disables it otherwise.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;

final class ModifyPasswordWatcher extends SimpleTextWatcher {
    private ModifyPasswordActivity activity;

    ModifyPasswordWatcher(ModifyPasswordActivity modifyPasswordActivity) {
        this.activity = modifyPasswordActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs on every change, so deleting a character disables submit again at once.
        if (ModifyPasswordActivity.isInputComplete(this.activity)) {
            ModifyPasswordActivity.setSubmitEnabled(this.activity, true);
        } else {
            ModifyPasswordActivity.setSubmitEnabled(this.activity, false);
        }
    }
}
