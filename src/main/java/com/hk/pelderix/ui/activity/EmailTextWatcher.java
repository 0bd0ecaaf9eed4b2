package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.text.TextUtils;

import com.hk.pelderix.listener.SimpleTextWatcher;

/**
 * Keeps the typed mail address on the activity for the bind request, and enables the bind button
 * only while the address holds non-whitespace text.
 */
final class EmailTextWatcher extends SimpleTextWatcher {
    private SafeEmailActivity activity;

    EmailTextWatcher(SafeEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.mailAddress = s.toString().trim();
        activity.bindButton.setEnabled(!TextUtils.isEmpty(activity.mailAddress));
    }
}
