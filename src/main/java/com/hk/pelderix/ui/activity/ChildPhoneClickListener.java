/*
 * Checks the phone number typed into a child-account EditText before
 * ChildAccountListActivity.sendVerifyCode is called with it. It shows a toast for an empty or
 * badly formatted entry.
 */
package com.hk.pelderix.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.util.ToastUtils;

final class ChildPhoneClickListener implements View.OnClickListener {
    private ChildAccountListActivity activity;
    private EditText input;


    ChildPhoneClickListener(ChildAccountListActivity activity,EditText text){
        this.activity=activity;
        this.input=text;
    }

    @Override public final void onClick(final View v) {
        if (TextUtils.isEmpty(input.getText().toString())) {
            // 手机号判断
            ToastUtils.makeText(activity, R.string.NullPhone, Toast.LENGTH_SHORT).show();
        } else {
            // 手机格式判断
            if (input.getText().toString().length() != 11
                    || !(input.getText().toString().substring(0, 1).equals("1"))) {
                // A number passes only if it is exactly 11 characters long and its first character
                // is 1. For example, 12345678901 passes, while 22345678901 or a 10-character entry
                // gets this toast.
                ToastUtils.makeText(activity, R.string.FalsePhone,
                        Toast.LENGTH_SHORT).show();

            } else {
                // The untrimmed text is passed on, and no digit-only check is made beyond the
                // length and first character.
                ChildAccountListActivity.sendVerifyCode(activity, input
                        .getText().toString());
            }
        }
    }
}
