/*
 * Forwards a delete-button click to the adapter's deleteClickListener, if one is set, passing a
 * holder button whose tags carry the bound item and position.
 */
package com.hk.pelderix.ui.adapter;

import android.view.View;

final class CouponSecondaryClickListener implements View.OnClickListener {

	private CouponHistoryAdapter adapter;
	private CouponViewHolder holder;

	CouponSecondaryClickListener(CouponHistoryAdapter adapter, CouponViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (adapter.deleteClickListener != null)
			adapter.deleteClickListener.onClick(holder.useButton);
	}
}
