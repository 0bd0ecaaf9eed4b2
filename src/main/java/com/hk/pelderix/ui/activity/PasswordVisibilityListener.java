/*
 * Shows or masks the text of CheckPhoneActivity's codeEdit to follow a compound button's checked
 * state.
 */
package com.hk.pelderix.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
   private CheckPhoneActivity activity;
    PasswordVisibilityListener(CheckPhoneActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Checked shows plain text and unchecked masks it again with the password
            // transformation.
            activity.codeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.codeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back after the last character, so typing continues at the end after the
        // display changes.
        activity.codeEdit.setSelection(activity.codeEdit.length());
    }
}
