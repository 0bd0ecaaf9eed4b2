/*
 * Click listener that dismisses the given ConfirmDialog; ConfirmDialog attaches it to its close
 * view.
 */
package com.hk.pelderix.ui.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	private ConfirmDialog dialog;

	DismissClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
