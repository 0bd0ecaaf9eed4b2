/*
 * Enables the next-step view only while the activity's phone field holds text. It reads that field
 * on every edit instead of the edited text passed in, so it gives the same result whichever input
 * it is attached to.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

final class AddBankCardTextWatcher implements TextWatcher {
    private AddBankCardActivity activity;
    private TextView nextStepText;

    AddBankCardTextWatcher(AddBankCardActivity addBankCardActivity, TextView textView) {
        this.activity = addBankCardActivity;
        this.nextStepText = textView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Empty here means zero length, so input of only spaces still enables the view.
        boolean enabled;
        if (TextUtils.isEmpty(this.activity.phoneEdit.getText().toString())) {
            enabled = false;
        } else {
            enabled = true;
        }
        this.nextStepText.setEnabled(enabled);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
