/*
 * Positive-button handler for the shelf delete dialog: it sends a cancel request for the goods id
 * last stored on the fragment, and passes the dialog on so DeleteResponseCallback can close it
 * once the server answers.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

final class DeleteConfirmListener implements ButtonClickListener {

	final DeleteClickListener clickListener;

	DeleteConfirmListener(DeleteClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onButtonClick(MessageDialog target, int buttonId) {
		StoreApi.cancelCheck(clickListener.fragment.selectedGoodsId,
				new DeleteResponseCallback(this, target));
	}

}
