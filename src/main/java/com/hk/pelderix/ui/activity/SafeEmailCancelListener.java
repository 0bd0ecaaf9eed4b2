/*
 * Only dismisses the dialog it belongs to; the callback passed to the constructor is not stored.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class SafeEmailCancelListener implements ButtonClickListener {

	SafeEmailCancelListener(SafeEmailCallback callback) {

	}

	@Override
	public final void onButtonClick(MessageDialog dialog, int which) {
		dialog.dismiss();
	}

}
