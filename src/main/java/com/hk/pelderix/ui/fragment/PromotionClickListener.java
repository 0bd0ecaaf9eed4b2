/*
 * Click handler for a row's first button in PromotionGoodsFragment: opens a PromotionDialogHelper
 * for that row's goods, using the promotion categories the fragment took from its last loaded
 * page.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.widget.PromotionDialogHelper;

final class PromotionClickListener implements View.OnClickListener {
	private PromotionGoodsFragment fragment;

	PromotionClickListener(PromotionGoodsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View v) {
		int position = (Integer) v.getTag(R.id.position);
		Goods goods = (Goods) v.getTag(R.id.data);
		// Nothing happens until a page with categories has loaded.
		if (fragment.promotionCategories == null || fragment.promotionCategories.size() == 0) {
			return;
		}
		PromotionDialogHelper helper = new PromotionDialogHelper(fragment.promotionCategories, fragment.getContext(), fragment.getChildFragmentManager());
		helper.showPromotions(position, goods);
	}
}
