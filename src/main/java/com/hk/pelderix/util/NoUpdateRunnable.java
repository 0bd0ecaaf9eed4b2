/*
 * Shows a toast telling the user the app is already up to date, using the manager's activity.
 */
package com.hk.pelderix.util;

import android.widget.Toast;
import com.hk.pelderix.R;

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
		ToastUtils.makeText(manager.activity,
				R.string.app_up_to_date, Toast.LENGTH_LONG).show();
	}
}
