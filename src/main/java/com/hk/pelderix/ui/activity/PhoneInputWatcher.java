/*
 * Enables the given view only while the watched text has non-whitespace content.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 输入监听，输入非空时启用按钮
 * 
 */
final class PhoneInputWatcher implements TextWatcher {

    private TextView view;

    PhoneInputWatcher(ForgetPasswordActivity activity, TextView view) {
        this.view = view;
    }

    /**
     * Only afterTextChanged does work; this method and beforeTextChanged are here because
     * TextWatcher requires them.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Trimming keeps input made only of spaces, such as "   ", from enabling the view.
        view.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }

}
