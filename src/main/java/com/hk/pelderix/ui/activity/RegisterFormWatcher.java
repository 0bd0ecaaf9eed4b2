package com.hk.pelderix.ui.activity;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;

/**
 * After every edit, re-evaluates whether submit is enabled through RegisterActivity.isFormValid.
 */
final class RegisterFormWatcher extends SimpleTextWatcher {

	private RegisterActivity activity;

	RegisterFormWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		activity.submitButton.setEnabled(activity.isFormValid());
	}

}
