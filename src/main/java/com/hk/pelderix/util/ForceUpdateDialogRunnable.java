/*
 * Shows the force-update dialog on the handler's thread. The dialog can't be cancelled or
 * dismissed by touching outside it, so the update button is the only way forward.
 */
package com.hk.pelderix.util;

import com.hk.pelderix.R;
import com.hk.pelderix.MyApplication;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

/**
 * 强制更新对话框
 */
final class ForceUpdateDialogRunnable implements Runnable {
	private UpdateManager manager;
	private String message;
	private int version;

	ForceUpdateDialogRunnable(UpdateManager manager, String message, int version) {
		this.manager = manager;
		this.message = message;
		this.version = version;
	}

	@Override
	public final void run() {
		// Without an activity the dialog can't be shown, and a forced update can't be skipped, so
		// the app exits.
		if (manager.activity == null) {
			Logger.debug(manager.getClass().getSimpleName(),
					"Activity has been destroyed, cannot show dialog, exit application");
			MyApplication.getInstance().exitApp();
		} else {
			MessageDialog dialog = new MessageDialogBuilder()
					.setShowTitle(true)
					.setTitleRes(R.string.app_update_dialog_title_notice)
					.setMessageRes(R.string.app_update_dialog_msg_notice)
					.setDividerVisible(true)
					.setAltPositiveTextRes(R.string.app_update_dialog_btn_update)
					.setSecondaryListener(
							new ForceUpdateDialogListener(manager, message))
					.setCanceledOnTouchOutside(false).build();
			// Together with setCanceledOnTouchOutside(false), this blocks the back key too.
			dialog.setCancelable(false);
			// Shown under the tag that detachActivity looks up to dismiss it.
			dialog.show(manager.activity.getSupportFragmentManager(),
					UpdateManager.TAG_FORCE_UPDATE_DIALOG);
		}
	}
}
