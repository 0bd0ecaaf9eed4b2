/*
 * After each edit, enables CheckPhoneActivity's sendCodeView only when the static isInputValid
 * check accepts the activity's current input.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;

final class PhoneButtonWatcher extends SimpleTextWatcher {
    private CheckPhoneActivity activity;

    PhoneButtonWatcher(CheckPhoneActivity activity){
        this.activity=activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        activity.sendCodeView.setEnabled(CheckPhoneActivity.isInputValid(activity));

    }
}
