/*
 * On click, trims the typed account text and passes it with the activity to
 * ForgetPasswordActivity.requestResetCode.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

/**
 * 找回密码查询点击监听
 */
final class ForgetPasswordClickListener implements OnClickListener {
    private EditText input;
    private ForgetPasswordActivity activity;
    ForgetPasswordClickListener (ForgetPasswordActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }
    @Override
    public final void onClick(View v) {
        // Trimming keeps leading and trailing spaces out of the request; " abc " is sent as "abc".
        ForgetPasswordActivity.requestResetCode(activity, input.getText().toString().trim());
    }
}
