/*
 * Confirm-button handler for the promotion dialog; it submits through the setup view chosen by the
 * selected tab's position. Positions 0, 1 and 2 go to the type 1, 2 and 3 views, and any other
 * position does nothing. The dialog is passed to the view; SecondBuyView dismisses it only after
 * its checks pass.
 */
package com.hk.pelderix.ui.widget;

import com.hk.pelderix.ui.dialog.ConfirmDialog;
import com.hk.pelderix.ui.dialog.ConfirmListener;

final class TabChangeHandler implements ConfirmListener {
	private CustomerHorizonScrollview scrollView;
	private Buy1bring1View buy1bring1View;
	private SecondBuyView slice_cut_view;
	private LimitTimeBuyView limitTimeBuyView;

	TabChangeHandler(PromotionDialogHelper promotionDialog, CustomerHorizonScrollview scrollView, Buy1bring1View buy1bring1View, SecondBuyView slice_cut_view, LimitTimeBuyView limitTimeBuyView) {
		this.scrollView = scrollView;
		this.buy1bring1View = buy1bring1View;
		this.slice_cut_view = slice_cut_view;
		this.limitTimeBuyView = limitTimeBuyView;
	}

	@Override
	public final void onButtonClick(ConfirmDialog confirmDialog) {
		switch (scrollView.getSelectedIndex()) {
			case 0:
				buy1bring1View.submitPurchase(confirmDialog);
				break;

			case 1:
				slice_cut_view.submit(confirmDialog);
				break;

			case 2:
				limitTimeBuyView.submitPurchase(confirmDialog);
				break;

			default:
				break;
		}
	}
}
