/*
 * Asks the input method to show the soft keyboard for the dialog's hidden PIN field;
 * PasswordInputDialog posts it 300 ms after resuming.
 */
package com.hk.pelderix.ui.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘延迟弹出任务
 */
final class KeyboardShowRunnable implements Runnable {
	private PasswordInputDialog dialog;

	KeyboardShowRunnable(PasswordInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		((InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(dialog.views.pinInput, 0);
	}
}
