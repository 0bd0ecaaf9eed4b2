/*
 * Enables the edit-child-account button only while the name, phone and code fields together pass
 * ChildAccountListActivity.isInputComplete.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.hk.pelderix.listener.SimpleTextWatcher;

/**
 * 副账号对话框输入框监听器，根据输入内容启用按钮
 */
final class ChildAccountEditWatcher extends SimpleTextWatcher {

    private ChildAccountListActivity activity;
    private View button;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText codeInput;

    ChildAccountEditWatcher(ChildAccountListActivity activity, View button, EditText nameInput,
            EditText phoneInput, EditText codeInput) {
        this.activity = activity;
        this.button = button;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Rechecks all three fields after any change rather than just the edited text, so the same
        // watcher instance works for each field it is attached to.
        button.setEnabled(ChildAccountListActivity.isInputComplete(activity, nameInput, phoneInput, codeInput));
    }

}
