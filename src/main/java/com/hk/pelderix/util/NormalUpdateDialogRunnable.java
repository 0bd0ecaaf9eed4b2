package com.hk.pelderix.util;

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
		// activity is null after detachActivity; the optional update is then just skipped.
		if (manager.activity == null) {
			Logger.debug(manager.getClass().getSimpleName(),
					"Activity has been destroyed, cannot show dialog");
		} else {
			// The negative button only dismisses; the positive one starts the download with the
			// expected version.
			new MessageDialogBuilder()
					.setShowTitle(true)
					.setTitleRes(2131099718)
					.setMessageRes(2131099715)
					.setPositiveTextRes(2131099713)
					.setNegativeListener(new DismissDialogListener(manager))
					.setNegativeTextRes(2131099930)
					.setPositiveListener(
							new NormalUpdateDialogListener(manager, message,
									version)).build()
					.show(manager.activity.getSupportFragmentManager(),
							UpdateManager.TAG_NORMAL_UPDATE_DIALOG);
		}
	}
}
