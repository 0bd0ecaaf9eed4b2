/*
 * Enables the given button only while every given field has text, checking again after each
 * change. The activity passed to the constructor is not stored, and the other two watcher methods
 * do nothing.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

final class RequiredFieldsWatcher implements TextWatcher {

	private EditText[] fields;
	private TextView button;

	RequiredFieldsWatcher(PasswordProtectionSetActivity activity,
			EditText[] fields, TextView button) {
		this.fields = fields;
		this.button = button;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// The check stops at the first empty field, and an empty array leaves the button enabled.
		// Text is not trimmed, so a field holding only spaces counts as filled.
		boolean enable = true;
		for (EditText field : fields) {
			String text = field.getText().toString();
			if (TextUtils.isEmpty(text)) {
				enable = false;
				break;
			}
		}
		button.setEnabled(enable);
	}

	@Override
	public final void beforeTextChanged(CharSequence sequence, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence sequence, int start, int before,
			int count) {
	}

}
