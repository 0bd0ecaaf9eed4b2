/*
 * Processes the delete reply. When isSuccess accepts it, a toast confirms, the row at the
 * listener's position is removed, the adapter's b_ is called, a DeletedSelfCreatedGoodsEvent with
 * the category and goods id is posted, and the confirmation dialog is dismissed. The super call
 * passes true for autoRefresh, so GoodsManageCallback shows and hides the fragment's loading view
 * around the request.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.DeletedSelfCreatedGoodsEvent;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class DeleteGoodsCallback3 extends GoodsManageCallback {
	private DeleteConfirmListener2 listener;
	private MessageDialog dialog;

	DeleteGoodsCallback3(DeleteConfirmListener2 listener, boolean refresh, MessageDialog dialog) {
		super(listener.fragment, true);
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] resp) {
		super.onSuccess(statusCode, headers, resp);
		SimpleResult1 result = JsonParser.getInstance().parse(resp, SimpleResult1.class);
		if (isSuccess(result, listener.fragment.getActivity())) {
			// A detached fragment skips the toast, the row removal and the event, but the dialog
			// is still dismissed.
			if (!listener.fragment.isDetached()) {
				ToastUtils.makeText(listener.fragment.getActivity(),
						R.string.toast_goods_delete_success,
						Toast.LENGTH_LONG)
						.show();
				listener.fragment.adapter.removeItem(listener.position);
				listener.fragment.adapter.b_();
				EventBus.getDefault().post(new DeletedSelfCreatedGoodsEvent(
						listener.fragment.categoryId, listener.goods.goods_id));
			}
			dialog.dismiss();
		}
	}
}
