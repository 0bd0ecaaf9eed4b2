package com.hk.pelderix.ui.goodsonsell;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;

/** Delete button on a row: asks before the goods is deleted. */
final class DeleteClickListener implements View.OnClickListener {
	private GoodsOnSellFragment fragment;

	DeleteClickListener(GoodsOnSellFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showDeleteGoodsDialog((Integer) v.getTag(R.id.ALERT_DIALOG_BUILDER_KEY),
				((Goods) v.getTag(R.id.onsell_list)).goods_id);
	}
}
