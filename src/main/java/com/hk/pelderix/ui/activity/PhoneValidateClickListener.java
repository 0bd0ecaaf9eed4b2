/*
 * Checks the number in CheckPhoneActivity's phoneEdit and calls startSendCode only if it passes.
 * It shows NullPhone for an empty field and FalsePhone for a bad format.
 */
package com.hk.pelderix.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.util.ToastUtils;

final class PhoneValidateClickListener implements View.OnClickListener {
    private CheckPhoneActivity activity;

    PhoneValidateClickListener(CheckPhoneActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        /* 验证手机号码 */

        if (TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
            // 手机号码为空
            ToastUtils.makeText(activity, R.string.NullPhone, Toast.LENGTH_SHORT).show();

        } else {
            // 验证手机号码格式是否正确
            if (activity.phoneEdit.getText().toString().length() != 11
                    || !(activity.phoneEdit.getText().toString()
                    .substring(0, 1).equals("1"))) {
                // 手机号码格式不对
                ToastUtils.makeText(activity, R.string.FalsePhone,
                        Toast.LENGTH_SHORT).show();

            } else {
                // Reached only for an 11-character entry whose first character is 1, for example
                // 12345678901; the entry is not checked further for digits.
                CheckPhoneActivity.startSendCode(activity);
            }
        }
    }
}
