/*
 * Acts on the verification method picked in the choice dialog. Email opens
 * ModifyPasswordProtectionActivity and phone opens CheckPhoneActivity, each given the safe state
 * and the operator, and the current activity then finishes.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

import java.util.ArrayList;

final class VerifyMethodChoiceListener implements ButtonClickListener {

	private PwProtectionVerifyClickListener parent;
	private ArrayList choices;

	VerifyMethodChoiceListener(PwProtectionVerifyClickListener parent,
			ArrayList choices) {
		this.parent = parent;
		this.choices = choices;
	}

	@Override
	public final void onButtonClick(MessageDialog dialog, int which) {
		// The index is read before the dialog is dismissed. The choice is then matched by label
		// text, so these strings must equal the ones used to build the list.
		int selected = dialog.getSelectedIndex();

		dialog.dismiss();

		// A label matching neither option only dismisses the dialog.
		if (parent.activity.getString(R.string.modify_safe_verify_email)
				.equals(choices.get(selected))) {
			Intent i = new Intent(parent.activity,
					ModifyPasswordProtectionActivity.class);
			i.putExtra("account_safe_state_data", parent.activity.safeStateData);
			i.putExtra("extra_operator", parent.activity.operator);
			parent.activity.startActivity(i);
			parent.activity.finish();
		} else if (parent.activity
				.getString(R.string.modify_safe_verify_phone).equals(
						choices.get(selected))) {
			Intent i = new Intent(parent.activity, CheckPhoneActivity.class);
			i.putExtra("account_safe_state_data", parent.activity.safeStateData);
			i.putExtra("extra_operator", parent.activity.operator);
			parent.activity.startActivity(i);
			parent.activity.finish();
		}

	}
}
