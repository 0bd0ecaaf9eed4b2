/*
 * Enables its target view only while the watched EditText holds text other than whitespace,
 * checking after each edit. The other two watcher callbacks do nothing.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

final class NonEmptyTextWatcher implements TextWatcher {
    private TextView targetView;
    private EditText inputText;

    NonEmptyTextWatcher(CheckEmailCode owner, TextView view, EditText text) {
        this.targetView = view;
        this.inputText = text;
    }

    @Override
    public final void afterTextChanged(Editable s) {

        // Reads and trims the EditText itself rather than the Editable argument, so an entry of
        // only spaces keeps the view disabled.
        String str = inputText.getText().toString().trim();

        if (TextUtils.isEmpty(str)) {
            // With an empty entry the view is disabled, so it cannot be used until text is typed.
            targetView.setEnabled(false);
        } else {
            targetView.setEnabled(true);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
