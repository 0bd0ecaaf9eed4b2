/*
 * Dialog content for a limited-time sale on one goods item. It shows the current price and stock,
 * pre-fills any existing promotion price and stock, and validates the entered values on submit
 * before sending a timed promotion request. Checks run in order and stop at the first failure with
 * a toast: empty inputs, empty start or end time, zero values, a sale price not below the normal
 * price, stock above current storage, then the base class time check.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

/**
 * 限时抢购
 * 
 */
public class LimitTimeBuyView extends SaleDialogBaseView implements
		View.OnClickListener {

	// 当前价格
	private TextView priceText;
	// 抢购价格输入框
	private EditText pricePromoInput;

	// 当前库存
	private TextView storageText;
	// 抢购库存输入框
	private EditText stockInput;

	public LimitTimeBuyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LimitTimeBuyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LimitTimeBuyView(Context context) {
		super(context);
	}

	@Override
	protected final void bindViews() {
		priceText = (TextView) findViewById(R.id.price);
		pricePromoInput = (EditText) findViewById(R.id.input_price);

		storageText = (TextView) findViewById(R.id.storage);
		stockInput = (EditText) findViewById(R.id.input_quantity);
	}

	@Override
	protected final void updateViews() {
		// goods is read without a null check, so it must be set before this runs.
		priceText.setText(getContext().getString(R.string.format_price,
				goods.goods_price));

		if (goods.league_goods_promotion_price > 0) {
			pricePromoInput.setText(String
					.valueOf(goods.league_goods_promotion_price));
		}

		storageText.setText(String.valueOf(goods.goods_storage));
		if (goods.league_goods_promotion_storage > 0) {
			stockInput.setText(String
					.valueOf(goods.league_goods_promotion_storage));
		}

	}

	public final void submitPurchase(DialogFragment dialog) {

		// A lone dot is rejected because Float.parseFloat below would throw on it.
		if (TextUtils.isEmpty(pricePromoInput.getText().toString())
				|| ".".equals(pricePromoInput.getText().toString())) {
			ToastUtils.makeText(getContext(), R.string.empty_price, Toast.LENGTH_LONG).show();
			return;
		}

		if (TextUtils.isEmpty(stockInput.getText().toString())
				|| CommonUtils.parseInt(stockInput.getText().toString(), 0) == 0) {
			ToastUtils.makeText(getContext(), R.string.empty_stock, Toast.LENGTH_LONG).show();
			return;
		}

		// 检测时间
		if (TextUtils.isEmpty(startTimeView.getText().toString())) {
			ToastUtils.makeText(getContext(), R.string.check_start_time, Toast.LENGTH_LONG)
					.show();
			return;
		}

		if (TextUtils.isEmpty(endTimeView.getText().toString())) {
			ToastUtils.makeText(getContext(), R.string.check_end_time, Toast.LENGTH_LONG)
					.show();
			return;
		}

		float price = goods.goods_price;
		float promo = Float.parseFloat(pricePromoInput.getText().toString());

		int storage = goods.goods_storage;
		int stock = Integer.parseInt(stockInput.getText().toString());

		// A price of 0 can still get here, for example from an input of 0 or 0.0, since only empty
		// input and a lone dot were rejected above.
		if (promo == 0 || stock == 0) {
			ToastUtils.makeText(getContext(), R.string.price_error, Toast.LENGTH_LONG).show();
			return;
		}

		// The sale price must be strictly lower; a price equal to the normal price is refused.
		if (promo >= price) {
			ToastUtils.makeText(getContext(), R.string.price_limit, Toast.LENGTH_LONG).show();
			return;
		}

		if (stock > storage) {
			ToastUtils.makeText(getContext(), R.string.empty_storage1, Toast.LENGTH_LONG)
					.show();
			return;
		}

		if (!validateTime()) {
			return;
		}
		dialog.dismiss();

		// Unlike the gift view, this sends the entered price and stock, and the callback receives
		// both values.
		StoreApi.setTimedPromotion(goods.goods_id, promo, stock, type,
				startTime, endTime, new LimitTimeBuyCallback(this,
						promo, stock));
	}

}
