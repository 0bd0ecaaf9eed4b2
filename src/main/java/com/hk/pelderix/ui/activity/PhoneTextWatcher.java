/*
 * After each edit, shows CheckPhoneActivity's clear button only while codeEdit holds text, then
 * enables sendCodeView when isInputValid accepts the input.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.hk.pelderix.listener.SimpleTextWatcher;

final class PhoneTextWatcher extends SimpleTextWatcher {
    private CheckPhoneActivity activity;

    PhoneTextWatcher(CheckPhoneActivity activity){
        this.activity=activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(activity.codeEdit.getText().toString())) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            // GONE instead of INVISIBLE, so the hidden button takes no space beside the empty
            // field.
            activity.clearButton.setVisibility(View.GONE);
        }
        activity.sendCodeView.setEnabled(CheckPhoneActivity.isInputValid(activity));

    }
}
