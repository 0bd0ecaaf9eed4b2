/*
 * Handles a row's edit button. The row position and its Goods come from view tags. The position is
 * saved in fragment.clickedPosition, so a later OnlineGoodsChangeEvent can update that row. In
 * promotion mode it builds a dialog prefilled with the current promotion price and storage, and
 * hands both inputs to PriceChangeConfirmListener. Otherwise it opens GoodsChangeActivity with the
 * goods and request code 1.
 */
package com.hk.pelderix.ui.goodsonsell;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.activity.GoodsChangeActivity;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.CommonUtils;

final class GoodsItemClickListener implements View.OnClickListener {
	private GoodsOnSellFragment fragment;
	GoodsItemClickListener(GoodsOnSellFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Recorded before the mode branch, so it is set in both modes for
		// onEventMainThread(OnlineGoodsChangeEvent).
		fragment.clickedPosition = ((Integer) v.getTag(R.id.ALERT_DIALOG_BUILDER_KEY))
				.intValue();
		Goods mGoods = (Goods) v.getTag(R.id.onsell_list);
		if (fragment.adapter.isPromotionMode()) {
			int position = (Integer) v
					.getTag(R.id.ALERT_DIALOG_BUILDER_KEY);
			Goods m_Goods = (Goods) v
					.getTag(R.id.onsell_list);
			View view = LayoutInflater.from(fragment.getContext()).inflate(
					R.layout.dialog_change_goods_price, null);
			LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			Params.gravity = Gravity.CENTER;
			view.setLayoutParams(Params);
			TextView textOriginalPrice = (TextView) view
					.findViewById(R.id.current_goods_price);
			final EditText editGoodsPrice = (EditText) view
					.findViewById(R.id.new_goods_price);
			TextView tv_goodsStorage = (TextView) view
					.findViewById(R.id.current_goods_storage);
			final EditText et_goodsStorage = (EditText) view
					.findViewById(R.id.new_goods_storage);
			// Shows the regular price to two decimals; PriceChangeConfirmListener requires the new
			// price to be strictly below goods_price.
			textOriginalPrice.setText(fragment.getString(
					R.string.original_goods_price,
					CommonUtils.formatDecimal(m_Goods.goods_price, 2)));
			editGoodsPrice.setText(String
					.valueOf(m_Goods.league_goods_promotion_price));
			// Every edit of the price field passes through PriceTextWatcher, which reformats it
			// with CommonUtils.formatPriceInput.
			editGoodsPrice.addTextChangedListener(new PriceTextWatcher(fragment));
			// Current storage is shown beside the promotion storage input; a promotion storage
			// above goods_storage is refused on confirm.
			tv_goodsStorage.setText(String.valueOf(m_Goods.goods_storage));
			et_goodsStorage.setText(String
					.valueOf(m_Goods.league_goods_promotion_storage));
			// Only the positive button has a listener; validation and the request happen there,
			// and a failed check leaves the dialog open.
			new MessageDialogBuilder()
					.setShowTitle(false)
					.setCustomView(view)
					.setPositiveTextRes(R.string.confirm)
					.setNegativeTextRes(R.string.cancel)
					.setPositiveListener(
							new PriceChangeConfirmListener(fragment,
									editGoodsPrice, et_goodsStorage, m_Goods,
									position)).build()
					.show(fragment.getChildFragmentManager(),
							"showChangeGoodsPriceDialog");

		} else {
			Intent intent = new Intent(fragment.getActivity(),
					GoodsChangeActivity.class);
			// Putting a Goods object in an Intent extra requires Goods to be Parcelable or
			// Serializable.
			intent.putExtra("EXTRA_GOODS", mGoods);
			fragment.startActivityForResult(intent, 1);

		}
	}
}
