/*
 * Dispatches the per-row action button of the goods management list by the fragment's listType.
 * Types 0, 1 and 3 open a confirmation whose positive button takes the goods offline, and type 2
 * opens the publish dialog. Type 6 shows the promotion choices, and every other type re-submits
 * the goods through addGoodsByCode.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.GoodsPublishDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.ui.widget.PromotionDialogHelper;

final class GoodsActionClickListener implements View.OnClickListener {
	private GoodsManageFragment fragment;

	GoodsActionClickListener(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View view) {
		// The row's position and Goods come from view tags, and the Goods is stamped with the
		// fragment's category before any branch uses it.
		final int position = (int) view.getTag(R.id.listview_position);
		Goods goods = (Goods) view.getTag(R.id.listview_item);
		goods.gc_id = fragment.categoryId;
		switch (fragment.listType) {
			case 0:
			case 3:
			case 1: // 取消上架
				new MessageDialogBuilder()
						.setShowTitle(false)
						.setMessageRes(R.string.alt_change_price_to_offline)
						.setPositiveTextRes(R.string.alt_confirm)
						.setNegativeTextRes(R.string.alt_cancel)
						.setPositiveListener(new PriceChangeDialogListener(fragment, position))
						.build()
						.showDialog(fragment.getChildFragmentManager());
				break;
			case 2:
				goods.gc_id = fragment.categoryId;
				GoodsPublishDialog dialog = GoodsPublishDialog.newInstance(goods);
				dialog.showDialog(fragment.getActivity().getSupportFragmentManager());
				break;
			case 6:
				// Nothing is shown when the fragment has no promotion categories set or the list
				// is empty.
				if (fragment.promotionCategories != null &&
						fragment.promotionCategories.size() != 0) {
					final PromotionDialogHelper dialogHelper =
							new PromotionDialogHelper(fragment.promotionCategories, fragment.getContext(),
									fragment.getChildFragmentManager());
					dialogHelper.showPromotions(position, goods);
				}
				break;
			default:
				// UpdateGoodsCallback drives the loading view and removes this row when the reply
				// is accepted.
				StoreApi.addGoodsByCode(goods.goods_id, goods.goods_name,
						goods.goods_size, goods.goods_price,
						goods.goods_storage,
						goods.free_delivery, fragment.categoryId, null, -1,
						new UpdateGoodsCallback(fragment, position));
		}
	}
}
