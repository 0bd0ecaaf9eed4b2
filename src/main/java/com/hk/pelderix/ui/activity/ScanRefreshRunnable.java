package com.hk.pelderix.ui.activity;

final class ScanRefreshRunnable implements Runnable {

	private ScanForCreateGoodsActivity activity;

	ScanRefreshRunnable(ScanForCreateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Does nothing if captureHandler is null when this runs.
		if (null != activity.captureHandler) {
			activity.captureHandler.refresh();
		}
	}
}
