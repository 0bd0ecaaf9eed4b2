/*
 * Setup view for promotion type 2. updateViews shows the goods' original price and storage and
 * pre-fills any promotion price and quantity already set. submit checks the entered price and
 * quantity against the goods and the time window. Only when every check passes does it dismiss the
 * dialog and send the request through StoreApi with a SecondBuyResultCallback.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

/**
 * 第二件促销的设置View
 */
public class SecondBuyView extends SaleDialogBaseView {

	public SecondBuyView(Context context) {
		super(context);
	}

	public SecondBuyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SecondBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private TextView priceView;
	private EditText priceInput;

	private TextView storageView;
	private EditText quantityInput;

	@Override
	protected final void bindViews() {
		priceView = (TextView) findViewById(R.id.price);
		priceInput = (EditText) findViewById(R.id.price_input);
		storageView = (TextView) findViewById(R.id.storage);
		quantityInput = (EditText) findViewById(R.id.storage_input);
	}

	/**
	 * 判断是否可以提交购买的参数
	 */
	public final void submit(final DialogFragment dialog) {
		//促销价格
		String buyOneStr = priceInput.getText().toString();
		// A lone "." is rejected here because Float.parseFloat would throw on it.
		if (TextUtils.isEmpty(buyOneStr) || ".".equals(buyOneStr)) {
			ToastUtils.makeText(getContext(), R.string.error_buy_price, Toast.LENGTH_LONG).show();
			return;
		}

		//促销库存
		String buyTwoSpecialStorageStr = quantityInput.getText().toString();
		// Text that is not an int, such as a number past its range, counts as 0.
		if (TextUtils.isEmpty(buyTwoSpecialStorageStr) || CommonUtils.parseInt(buyTwoSpecialStorageStr, 0) == 0) {
			ToastUtils.makeText(getContext(), R.string.error_buy_stock, Toast.LENGTH_LONG).show();
			return;
		}

		float buyOnePrice = goods.goods_price;//商品原价
		float buyOne = Float.parseFloat(buyOneStr);
		int buyOneStorage = goods.goods_storage;//商品库存
		int buyTwo = Integer.parseInt(buyTwoSpecialStorageStr);

		// Example: with original price 10 and storage 50, input 8 and 20 reaches the time check.
		// Input 10 is refused as not below the original price, and quantity 60 as above storage.
		if (buyOne == 0 || buyTwo == 0) {
			ToastUtils.makeText(getContext(), R.string.error_incorrect_params, Toast.LENGTH_LONG).show();
		}
		else if (buyOne >= buyOnePrice) {
			ToastUtils.makeText(getContext(), R.string.error_specialprice_higher, Toast.LENGTH_LONG).show();
		}
		else if (buyTwo > buyOneStorage) {
			ToastUtils.makeText(getContext(), R.string.error_specialprice_low, Toast.LENGTH_LONG).show();
		}
		else if (validateTime()) {
			dialog.dismiss();
			// type is the value setType gave this view. The callback keeps price and quantity to
			// apply if the request succeeds.
			StoreApi.setTimedPromotion(goods.goods_id, buyOne, buyTwo, type, startTime, endTime, new SecondBuyResultCallback(this, buyOne, buyTwo));
		}
	}

	@Override
	protected final void updateViews() {
		if (goods != null) {
			//商品原价
			priceView.setText(getContext().getString(R.string.original_price, goods.goods_price));
			//商品库存
			storageView.setText(String.valueOf(goods.goods_storage));
			//已设置的促销价格
			if (goods.league_goods_promotion_price > 0) {
				priceInput.setText(String.valueOf(goods.league_goods_promotion_price));
			}
			//已设置的促销数量
			if (goods.league_goods_promotion_storage > 0) {
				quantityInput.setText(String.valueOf(goods.league_goods_promotion_storage));
			}
		}
	}
}
