/*
 * Caps the registration code input at the activity's maxPasswordLength. Extra characters are cut
 * off and a warning toast is shown, then whether submit is enabled is re-evaluated.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;
import android.text.Selection;
import android.widget.Toast;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.ToastUtils;

final class RegisterPasswordLengthWatcher extends SimpleTextWatcher {

	private RegisterActivity activity;

	RegisterPasswordLengthWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		Editable editable = activity.codeInput.getText();
		String str = editable.toString();
		if (str.length() > activity.maxPasswordLength) {
			ToastUtils.makeText(activity.getApplicationContext(),
					MyApplication.getInstance().getString(
							R.string.modify_input_profile_password_wrong),
					Toast.LENGTH_SHORT).show();

			// The cursor end is read before setText replaces the text and is then clamped to the
			// new length. With a limit of 16 and the cursor at 17, it lands at 16.
			int selEndIndex = Selection.getSelectionEnd(editable);
			str = str.substring(0, activity.maxPasswordLength);
			activity.codeInput.setText(str);
			// The Editable is fetched again after setText so the selection is set on the current
			// text.
			editable = activity.codeInput.getText();
			int newLen = editable.length();

			if (selEndIndex > newLen) {
				selEndIndex = (editable).length();
			}

			Selection.setSelection(editable, selEndIndex);
		}

		activity.submitButton.setEnabled(activity.isFormValid());
	}

}
