/*
 * Closes the dialog on button press; the manager argument is accepted but not stored.
 */
package com.hk.pelderix.util;

import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class DismissDialogListener implements ButtonClickListener {
	DismissDialogListener(UpdateManager manager) {
	}

	@Override
	public final void onButtonClick(MessageDialog dialog, int button) {
		dialog.dismiss();
	}
}
