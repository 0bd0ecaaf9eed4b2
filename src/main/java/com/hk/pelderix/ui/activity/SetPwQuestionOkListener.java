/*
 * Dismisses the success dialog first and then finishes the activity, reached through the callback
 * and its submit listener.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class SetPwQuestionOkListener implements ButtonClickListener {

	private SetPwQuestionCallback parent;

	SetPwQuestionOkListener(SetPwQuestionCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onButtonClick(MessageDialog dialog, int which) {
		dialog.dismiss();

		parent.parent.activity.finish();
	}
}
