/*
 * Checks the promotion price and storage typed into the edit dialog. Only when every check passes
 * does it send setPromotion and close the dialog. Each failed check shows a long toast and
 * returns, leaving the dialog open with the input kept.
 */
package com.hk.pelderix.ui.goodsonsell;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.ToastUtils;

final class PriceChangeConfirmListener implements ButtonClickListener {
	private GoodsOnSellFragment fragment;
	private EditText priceEdit, storageEdit;
	private Goods goods;
	private int position;

	PriceChangeConfirmListener(GoodsOnSellFragment fragment,
			EditText priceEdit, EditText storageEdit, Goods goods,
			int position) {
		this.fragment = fragment;
		this.priceEdit = priceEdit;
		this.storageEdit = storageEdit;
		this.goods = goods;
		this.position = position;
	}

	@Override
	public void onButtonClick(MessageDialog dialog, int which) {
		// Empty checks run before parsing, so a blank field gets its own message instead of the
		// invalid-number one.
		if (TextUtils.isEmpty(priceEdit.getText().toString())) {
			ToastUtils
					.makeText(fragment.getActivity(),
							R.string.new_goods_price_cannot_be_empty,
							Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(storageEdit.getText().toString())) {
			ToastUtils
					.makeText(fragment.getActivity(),
							R.string.new_goods_storage_cannot_be_empty,
							Toast.LENGTH_LONG).show();
			return;
		}
		float original_price = goods.goods_price;
		float mlgPrice;
		int original_storage = goods.goods_storage;
		int mlgStorage;
		try {
			// Both parses share one catch, so an unparsable storage value also shows the
			// price-invalid message.
			mlgPrice = Float.parseFloat(priceEdit.getText().toString());
			mlgStorage = Integer.parseInt(storageEdit.getText().toString());
		} catch (NumberFormatException e) {
			ToastUtils
					.makeText(fragment.getActivity(),
							R.string.new_goods_price_you_set_is_invalid,
							Toast.LENGTH_LONG).show();
			return;
		}
		// An exact zero in either field is refused; a price typed as 0.0 parses to 0 and is caught
		// here too.
		if (mlgPrice == 0 || mlgStorage == 0) {
			ToastUtils
					.makeText(fragment.getActivity(),
							R.string.new_goods_price_you_set_is_invalid,
							Toast.LENGTH_LONG).show();
			return;
		}
		// The price must be strictly lower: with goods_price 10, 9.99 passes but 10 or 10.5 is
		// refused.
		if (mlgPrice >= original_price) {
			ToastUtils
					.makeText(fragment.getActivity(),
							R.string.new_goods_price_should_lower_than_old_goods_price,
							Toast.LENGTH_LONG).show();
			return;
		}
		// The storage may equal but not exceed the current one: with goods_storage 50, 50 passes
		// and 51 is refused.
		if (mlgStorage > original_storage) {
			ToastUtils
					.makeText(fragment.getActivity(),
							R.string.new_goods_and_old_goods_total_storage_larger_than_origin_goods_storage,
							Toast.LENGTH_LONG).show();
			return;
		}
		StoreApi
				.setPromotion(
						goods.goods_id,
						mlgPrice,
						mlgStorage,
						new PriceChangeResponseHandler(fragment, position,
								mlgPrice, mlgStorage));
		// Dismissed right after sending; PriceChangeResponseHandler reports the outcome.
		dialog.dismiss();
	}
}
