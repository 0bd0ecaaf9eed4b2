/*
 * Ties the enabled state of a button to ChildAccountListActivity.isInputComplete over the name,
 * phone and code inputs.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.hk.pelderix.listener.SimpleTextWatcher;

/**
 * 副账号输入框监听器，根据输入内容启用按钮
 */
final class ChildAccountEnableWatcher extends SimpleTextWatcher {

    private View button;
    private ChildAccountListActivity activity;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText codeInput;

    ChildAccountEnableWatcher(ChildAccountListActivity activity, View button, EditText nameInput,
            EditText phoneInput, EditText codeInput) {
        this.activity = activity;
        this.button = button;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // s is not used; completeness is judged from the three stored EditText views, so the
        // result is the same whichever field fired.
        button.setEnabled(ChildAccountListActivity.isInputComplete(activity, nameInput, phoneInput, codeInput));
    }
}
