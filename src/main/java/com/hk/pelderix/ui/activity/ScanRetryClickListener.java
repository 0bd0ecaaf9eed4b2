package com.hk.pelderix.ui.activity;

import android.view.View;

/**
 * Restarts scanning in the activity. No request is made.
 */
final class ScanRetryClickListener implements android.view.View.OnClickListener {

	private ScanForCreateGoodsActivity activity;

	ScanRetryClickListener(ScanForCreateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.resumeScan();
	}

}
