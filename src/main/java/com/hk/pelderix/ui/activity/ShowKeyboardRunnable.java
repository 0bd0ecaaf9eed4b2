/*
 * Asks the input method manager to show the soft keyboard for the search field; SearchBaseActivity
 * posts it 300 ms after onCreate.
 */
package com.hk.pelderix.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {

    private SearchBaseActivity activity;

    ShowKeyboardRunnable(SearchBaseActivity searchBaseActivity) {
        activity = searchBaseActivity;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) activity
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 makes this a plain show request.
        imm.showSoftInput(activity.inputField, 0);
    }
}
