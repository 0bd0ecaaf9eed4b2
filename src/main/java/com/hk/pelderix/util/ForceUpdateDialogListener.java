/*
 * Starts the force-update download when the dialog's button is pressed. It passes the dialog along
 * so DownloadCallback can show progress in it.
 */
package com.hk.pelderix.util;

import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class ForceUpdateDialogListener implements ButtonClickListener {
	final UpdateManager manager;
	private String message;

	ForceUpdateDialogListener(UpdateManager manager, String message) {
		this.manager = manager;
		this.message = message;
	}

	@Override
	public final void onButtonClick(MessageDialog dialog, int button) {
		// Ignores repeat presses while a download is running; the dialog stays open.
		if (!manager.downloading) {
			DownloadCallback downloadCallback = new DownloadCallback(this,
					dialog);
			StoreApi.getByUrl(message, downloadCallback);
		}
	}
}
