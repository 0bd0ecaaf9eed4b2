/*
 * Shows the optional update dialog on the handler's thread. The positive button runs
 * NormalUpdateDialogListener and the negative button only dismisses. The dialog is tagged so
 * detachActivity can find it.
 */
package com.hk.pelderix.util;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

final class NormalUpdateDialogRunnable implements Runnable {
	private UpdateManager manager;
	private String message;
	private int version;

	NormalUpdateDialogRunnable(UpdateManager manager, String message,
			int version) {
		this.manager = manager;
		this.message = message;
		this.version = version;
	}

	@Override
	public final void run() {
		// Unlike the forced case, a missing activity just skips the dialog, because this update is
		// optional.
		if (manager.activity == null) {
			Logger.debug(manager.getClass().getSimpleName(),
					"Activity has been destroyed, cannot show dialog");
		} else {
			new MessageDialogBuilder()
					.setShowTitle(true)
					.setTitleRes(R.string.app_update_dialog_title_notice)
					.setMessageRes(R.string.app_update_dialog_msg_notice)
					.setPositiveTextRes(R.string.app_update_dialog_btn_update)
					.setNegativeListener(new DismissDialogListener(manager))
					.setNegativeTextRes(R.string.goods_btn_cancel)
					.setPositiveListener(
							new NormalUpdateDialogListener(manager, message,
									version)).build()
					.show(manager.activity.getSupportFragmentManager(),
							UpdateManager.TAG_NORMAL_UPDATE_DIALOG);
		}
	}
}
