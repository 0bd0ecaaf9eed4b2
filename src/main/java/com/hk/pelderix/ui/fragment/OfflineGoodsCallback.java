/*
 * Finishes the take-offline flow started by PriceChangeDialogListener. The base class toggles the
 * loading view. When isSuccess accepts the reply, the row at the listener's position is removed, a
 * GoodsBecomeOfflineEvent with the category and goods id is posted, a toast confirms, and the
 * dialog closes.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.GoodsBecomeOfflineEvent;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class OfflineGoodsCallback extends GoodsManageCallback {
	private PriceChangeDialogListener listener;
	private Goods goods;
	private MessageDialog dialog;

	OfflineGoodsCallback(PriceChangeDialogListener listener, Goods goods, MessageDialog dialog) {
		super(listener.fragment);
		this.listener = listener;
		this.goods = goods;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] resp) {
		super.onSuccess(statusCode, headers, resp);
		SimpleResult1 result = JsonParser.getInstance().parse(resp, SimpleResult1.class);
		// Removal, the event and the toast happen only if isSuccess accepts the result.
		// Otherwise the dialog stays open.
		if (isSuccess(result, listener.fragment.getActivity())) {
			listener.fragment.adapter.removeItem(listener.position);
			// The goods field holds the object read at click time, so the event still carries its
			// id after the row has been removed.
			EventBus.getDefault().post(new GoodsBecomeOfflineEvent(listener.fragment.categoryId,
					goods.goods_id));
			ToastUtils.makeText(listener.fragment.getActivity(),
					R.string.toast_goods_offline_success,
					Toast.LENGTH_LONG).show();
			dialog.dismiss();
		}
	}
}
