/*
 * Click handler for one tab in the promotion dialog's strip. A click on a tab that is not already
 * selected marks that tab selected. It then shows only the setup view whose type matches the tab's
 * PromotionCategory and hides the other two.
 */
package com.hk.pelderix.ui.widget;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.PromotionCategory;
import com.hk.pelderix.util.ToastUtils;

final class PromotionTabClickListener implements View.OnClickListener {
	private CustomerHorizonScrollview scrollView;
	private int index;
	private TextView tabView;
	private Buy1bring1View buy1bring1View;
	private SecondBuyView slice_cut_view;
	private LimitTimeBuyView limitTimeBuyView;
	private PromotionDialogHelper promotionDialog;

	PromotionTabClickListener(PromotionDialogHelper promotionDialog,CustomerHorizonScrollview scrollView, int i, TextView tabView, Buy1bring1View buy1bring1View, SecondBuyView slice_cut_view, LimitTimeBuyView limitTimeBuyView) {
		this.promotionDialog = promotionDialog;
		this.scrollView = scrollView;
		this.index = i;
		this.tabView = tabView;
		this.buy1bring1View = buy1bring1View;
		this.slice_cut_view = slice_cut_view;
		this.limitTimeBuyView = limitTimeBuyView;
	}

	@Override
	public final void onClick(View v) {
		// index is the tab's position, fixed at creation. Clicking the tab that is already
		// selected does nothing.
		if(scrollView.getSelectedIndex() != index){
			PromotionCategory promotion = (PromotionCategory) v.getTag(R.id.tag_object);
			scrollView.selectView(tabView);

			// For an unknown type the tab still becomes selected, but only a toast is shown and
			// the three views keep their visibility.
			if (promotion.promotion_type != 1
					&& promotion.promotion_type != 2
					&& promotion.promotion_type != 3) {
				ToastUtils.makeText(promotionDialog.context, promotionDialog.context.getString(R.string.error_promotion_type), Toast.LENGTH_SHORT).show();
			}
			else {
				buy1bring1View.setVisibility(promotion.promotion_type == 1 ? View.VISIBLE : View.GONE);
				slice_cut_view.setVisibility(promotion.promotion_type == 2 ? View.VISIBLE : View.GONE);
				limitTimeBuyView.setVisibility(promotion.promotion_type == 3 ? View.VISIBLE : View.GONE);
			}
		}
	}
}
