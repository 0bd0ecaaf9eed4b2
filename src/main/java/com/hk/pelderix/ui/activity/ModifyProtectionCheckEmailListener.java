/*
 * Once the mail has been sent, opens the email code check screen with the check_mail method, the
 * account email and the current operator, then finishes the protection screen. The activity is
 * reached through the click listener that the callback holds.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;

final class ModifyProtectionCheckEmailListener implements View.OnClickListener {
    private ModifyProtectionEmailCallback callback;

    ModifyProtectionCheckEmailListener(ModifyProtectionEmailCallback modifyProtectionEmailCallback) {
        this.callback = modifyProtectionEmailCallback;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.callback.holder.activity, CheckEmailCode.class);
        intent.putExtra("extra_password_method", "check_mail");
        intent.putExtra("mail", this.callback.holder.activity.safeState.email);
        intent.putExtra("extra_operator", this.callback.holder.activity.operator);
        this.callback.holder.activity.startActivity(intent);
        this.callback.holder.activity.finish();
    }
}
