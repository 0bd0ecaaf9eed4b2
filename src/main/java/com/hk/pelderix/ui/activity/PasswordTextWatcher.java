/*
 * Keeps the password screen's controls in step with the field. After each edit, the show-password
 * button is visible and the submit button enabled only while the field holds text.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.hk.pelderix.listener.SimpleTextWatcher;

final class PasswordTextWatcher extends SimpleTextWatcher
{
    private SetPasswordActivity activity;

    PasswordTextWatcher(SetPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        // An empty field, such as after the clear control runs, hides the button and disables
        // submit.
        if (!TextUtils.isEmpty(activity.passwordEdit.getText().toString()))
        {
            activity.showPasswordButton.setVisibility(View.VISIBLE);
        } else
        {
            activity.showPasswordButton.setVisibility(View.GONE);
        }

        activity.submitButton.setEnabled(!TextUtils.isEmpty(activity.passwordEdit.getText().toString().toString()));
    }
}
