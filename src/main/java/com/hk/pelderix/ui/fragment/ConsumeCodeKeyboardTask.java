/*
 * Runnable, posted with a delay from the consume-code fragment, that asks the input method manager
 * to show the soft keyboard for the code input.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ConsumeCodeKeyboardTask implements Runnable {
    private ConsumeCodeFragment fragment;

    ConsumeCodeKeyboardTask(ConsumeCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(fragment.views.codeInput, 0);
    }
}
