/*
 * Lets the user pick how to verify before changing password protection. The phone option is
 * offered when a mobile is set, followed by the email option when mail_bind is 1. With no option
 * the user gets a failure toast; otherwise a titled dialog lists them with the first item
 * preselected, and VerifyMethodChoiceListener acts on the pick.
 */
package com.hk.pelderix.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.ToastUtils;

import java.util.ArrayList;

final class PwProtectionVerifyClickListener implements
		android.view.View.OnClickListener {

	final PasswordProtectionSetActivity activity;

	PwProtectionVerifyClickListener(PasswordProtectionSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		// With no safe state loaded, the click does nothing.
		if (activity.safeStateData != null) {
			// The phone option, when present, is always at index 0. VerifyMethodChoiceListener
			// looks up the selected index in this same list.
			ArrayList<String> choices = new ArrayList<String>();
			if (!TextUtils.isEmpty(activity.safeStateData.member_mobile)) {
				choices.add(activity.getString(R.string.modify_safe_verify_phone));
			}
			if (activity.safeStateData.mail_bind == 1) {
				choices.add(activity.getString(R.string.modify_safe_verify_email));
			}

			if (choices.size() == 0) {
				ToastUtils.makeText(activity, R.string.modify_safe_verify_failed, Toast.LENGTH_SHORT)
						.show();
				return;
			}

			MessageDialog dialog = new MessageDialogBuilder()
					.setPositiveTextRes(R.string.confirm)
					.setNegativeTextRes(R.string.cancel)
					.setShowTitle(true)
					.setTitleRes(R.string.modify_safe_verify_method_title)
					.setPositiveListener(
							new VerifyMethodChoiceListener(this, choices))
					.setItems(choices, 0, null).build();
			dialog.showDialog(activity.getSupportFragmentManager());
		}

	}

}
