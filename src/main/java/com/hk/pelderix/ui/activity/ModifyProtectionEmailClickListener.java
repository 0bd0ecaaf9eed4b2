/*
 * Handles the email option on the password protection screen. In the account_and_safe flow it
 * opens the phone check screen with the modify_pwd_question operator and sends no mail. Otherwise
 * it asks the store API to mail a code to the account email, and the reply callback then updates
 * this listener's title, subtitle and icon.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.net.StoreApi;

final class ModifyProtectionEmailClickListener implements View.OnClickListener {
    final ModifyPasswordProtectionActivity activity;
    final ImageView icon;
    final TextView subtitleText;
    final TextView titleText;

    ModifyProtectionEmailClickListener(ModifyPasswordProtectionActivity modifyPasswordProtectionActivity, TextView textView, ImageView imageView, TextView textView2) {
        activity = modifyPasswordProtectionActivity;
        titleText = textView;
        icon = imageView;
        subtitleText = textView2;
    }

    @Override
    public final void onClick(View view) {
        // Calling equals on the constant sends a null operator down the mail path without an
        // exception.
        if ("account_and_safe".equals(activity.operator)) {
            Intent intent = new Intent(activity, CheckPhoneActivity.class);
            intent.putExtra("extra_operator", "modify_pwd_question");
            activity.startActivity(intent);
            return;
        }
        StoreApi.sendMailCode(activity.safeState.email, new ModifyProtectionEmailCallback(this));
    }
}
