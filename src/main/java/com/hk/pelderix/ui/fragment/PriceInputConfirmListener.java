/*
 * Validates the typed price when the dialog's confirm button is pressed. Empty text shows a toast
 * and keeps the dialog open. Otherwise the text is parsed: an unchanged price shows a toast, and a
 * non-negative new price sends changePrice with ChangePriceCallback. In every non-empty case the
 * dialog is dismissed.
 */
package com.hk.pelderix.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

final class PriceInputConfirmListener implements ButtonClickListener {
	private GoodsManageFragment fragment;
	private EditText priceInput;
	private Goods goods;
	private int position;

	PriceInputConfirmListener(GoodsManageFragment fragment,
			EditText priceInput,
			Goods goods,
			int position) {
		this.fragment = fragment;
		this.priceInput = priceInput;
		this.goods = goods;
		this.position = position;
	}

	@Override
	public void onButtonClick(MessageDialog dialog, int which) {
		if (TextUtils.isEmpty(priceInput.getText().toString())) {
			ToastUtils.makeText(fragment.getActivity(),
					R.string.toast_price_not_set, Toast.LENGTH_LONG)
					.show();
		} else {
			// Text that cannot be parsed becomes NaN and sends no request.
			float newPrice =
					CommonUtils.parseFloat(priceInput.getText().toString(), Float.NaN);
			// 新老价格一样，不需请求新价格
			if (newPrice == goods.league_goods_price) {
				ToastUtils.makeText(fragment.getActivity(),
						R.string.toast_price_not_changed, Toast.LENGTH_LONG)
						.show();
			} else if (newPrice >= 0) {
				// 修改商品价格
				StoreApi.changePrice(goods.goods_id, newPrice,
						new ChangePriceCallback(fragment, goods.goods_id,
								newPrice, position));
			}
			dialog.dismiss();
		}
	}
}
