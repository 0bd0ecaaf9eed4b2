/*
 * Filters an identity number field as it is typed: after each change only the last character is
 * checked, and it is deleted when not allowed.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;

final class IdentityInputWatcher extends SimpleTextWatcher {

	IdentityInputWatcher(SetIdentityActivity activity) {
	}

	/**
	 * Only digits are accepted, plus x/X as the 18th character.
	 */
	@Override
	public final void afterTextChanged(Editable editable) {
		int len = editable.length();
		if (len > 0) {
			String ch = editable.charAt(len - 1) + "";
			if (!ch.matches("[0-9]")) {
				// For example, "X" typed as the 18th character is kept, while "X" at length 5, or
				// any other letter, is removed.
				if (len != 18 || !ch.matches("[xX]")) {
					editable.delete(len - 1, len);
				}
			}
		}
	}
}
