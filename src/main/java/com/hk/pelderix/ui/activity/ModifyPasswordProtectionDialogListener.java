/*
 * Opens the check screen for the method picked in the dialog, passing the account safe state and
 * operator, and then finishes the current screen. The selected label is matched against the mobile
 * and security-question strings, so the dialog list and these checks must use the same string
 * resources.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

import java.util.ArrayList;

final class ModifyPasswordProtectionDialogListener implements ButtonClickListener {
    private ModifyPasswordProtectionClickListener owner;
    private ArrayList items;

    ModifyPasswordProtectionDialogListener(ModifyPasswordProtectionClickListener modifyPasswordProtectionClickListener, ArrayList arrayList) {
        this.owner = modifyPasswordProtectionClickListener;
        this.items = arrayList;
    }

    @Override
    public final void onButtonClick(MessageDialog messageDialog, int i) {
        int selectedIndex = messageDialog.getSelectedIndex();
        messageDialog.dismiss();
        // An index whose label matches neither string does nothing beyond closing the dialog.
        if (this.owner.activity.getString(R.string.check_mobile).equals(this.items.get(selectedIndex))) {
            Intent intent = new Intent(this.owner.activity, CheckPhoneActivity.class);
            intent.putExtra("account_safe_state_data", this.owner.activity.safeState);
            intent.putExtra("extra_operator", this.owner.activity.operator);
            this.owner.activity.startActivity(intent);
            this.owner.activity.finish();
        } else if (this.owner.activity.getString(R.string.check_password_question).equals(this.items.get(selectedIndex))) {
            Intent intent = new Intent(this.owner.activity, PasswordProtectionSetActivity.class);
            intent.putExtra("extra_operator", "check");
            intent.putExtra("account_safe_state_data", this.owner.activity.safeState);
            // Only this path sets is_need_verify to true; the mobile path does not.
            intent.putExtra("is_need_verify", true);
            intent.putExtra("extra_operator", this.owner.activity.operator);
            this.owner.activity.startActivity(intent);
            this.owner.activity.finish();
        }
    }
}
