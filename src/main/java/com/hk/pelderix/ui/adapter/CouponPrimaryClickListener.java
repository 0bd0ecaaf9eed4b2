/*
 * Forwards a use-button click to the adapter's useClickListener, if one is set, passing the
 * holder's use button, whose tags carry the bound item and position.
 */
package com.hk.pelderix.ui.adapter;

import android.view.View;

final class CouponPrimaryClickListener implements View.OnClickListener {

	private CouponHistoryAdapter adapter;
	private CouponViewHolder holder;

	CouponPrimaryClickListener(CouponHistoryAdapter adapter, CouponViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (adapter.useClickListener != null)
			adapter.useClickListener.onClick(holder.useButton);
	}
}
