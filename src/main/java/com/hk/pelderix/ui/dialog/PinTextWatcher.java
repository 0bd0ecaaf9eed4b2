/*
 * Mirrors the hidden PIN field into the four digit views after each edit and hides the error tip.
 * Only the newest character is written: typing "1234" fills digit1 to digit4 one by one, and
 * deleting back to "12" clears digit3 while rewriting digit2. Lengths above four change nothing.
 */
package com.hk.pelderix.ui.dialog;

import android.text.Editable;
import android.view.View;

import com.hk.pelderix.listener.SimpleTextWatcher;

/**
 * PIN文本监听器
 */
final class PinTextWatcher extends SimpleTextWatcher {
	private PasswordInputDialog dialog;

	PinTextWatcher(PasswordInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (dialog.views.errorTip.getVisibility() == View.VISIBLE) {
			dialog.views.errorTip.setVisibility(View.INVISIBLE);
		}
		String c = s.toString();
		int cl = c.length();

		if (cl == 0) {
			dialog.views.digit1.setText("");
		} else if (cl == 1) {
			dialog.views.digit2.setText("");
			dialog.views.digit1.setText(c);
		} else if (cl == 2) {
			dialog.views.digit3.setText("");
			dialog.views.digit2.setText(c.substring(1, 2));
		} else if (cl == 3) {
			dialog.views.digit4.setText("");
			dialog.views.digit3.setText(c.substring(2, 3));
		} else if (cl == 4) {
			dialog.views.digit4.setText(c.substring(3, 4));
		}
	}

}
