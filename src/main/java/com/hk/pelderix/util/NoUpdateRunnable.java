package com.hk.pelderix.util;

import android.widget.Toast;

/**
 * 没有更新
 */
final class NoUpdateRunnable implements Runnable {
	private UpdateManager manager;

	NoUpdateRunnable(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		// Reached only when force is false and no update applies.
		ToastUtils.makeText(manager.activity,
				2131099712, Toast.LENGTH_LONG).show();
	}
}
