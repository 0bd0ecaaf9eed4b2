/*
 * Handles a row's second button by looking the goods up in the adapter at the tagged position.
 * Only for list types 2, 3 and -1 does it open the delete dialog with the in-stock alert text;
 * other types ignore the tap.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;

final class ItemActionClickListener implements View.OnClickListener {

	private GoodsListFragment2 fragment;

	ItemActionClickListener(GoodsListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		int position = (Integer) view.getTag(R.id.tag_position);
		Goods goods = (Goods) fragment.adapter.getItem(position);
		if (fragment.listType == 2
				|| fragment.listType == 3
				|| fragment.listType == -1) {
			GoodsListFragment2.showDeleteDialog(fragment, position, goods,
					R.string.common_delete_alert_in_stock);
		}
	}
}
