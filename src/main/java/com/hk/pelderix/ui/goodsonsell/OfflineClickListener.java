package com.hk.pelderix.ui.goodsonsell;

import android.view.View;

import com.hk.pelderix.R;

/** Offline button on a row: asks before the goods is taken off sale. */
final class OfflineClickListener implements View.OnClickListener {
	private GoodsOnSellFragment fragment;

	OfflineClickListener(GoodsOnSellFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showOfflineGoodsDialog((Integer) v.getTag(R.id.ALERT_DIALOG_BUILDER_KEY));
	}
}
