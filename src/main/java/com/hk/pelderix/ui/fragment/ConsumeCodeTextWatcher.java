/*
 * Keeps the consume-code next button enabled only while the input holds at least one character,
 * re-checked after every edit.
 */
package com.hk.pelderix.ui.fragment;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;

final class ConsumeCodeTextWatcher extends SimpleTextWatcher {
    private ConsumeCodeFragment fragment;

    ConsumeCodeTextWatcher(ConsumeCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = s.toString().isEmpty();
        fragment.views.nextButton.setEnabled(!empty);
    }
}
