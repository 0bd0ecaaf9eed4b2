/*
 * Dialog content for a buy-one-get-one promotion on one goods item. It shows the current stock
 * and, on submit, checks the entered gift quantity before sending a timed promotion request. The
 * base class supplies goods, type, the start and end times and the time check. The views found in
 * bindViews are used by updateViews and submitPurchase.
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
 * 买一赠一
 * 
 */
public class Buy1bring1View extends SaleDialogBaseView {


	// 当前库存
	private TextView storageText;
	// 赠品数量
	private EditText quantityInput;

	public Buy1bring1View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Buy1bring1View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Buy1bring1View(Context context) {
		super(context);
	}

	@Override
	protected final void updateViews() {
		if (goods != null) {
			storageText.setText(String.valueOf(goods.goods_storage));
		}
	}

	@Override
	protected final void bindViews() {
		storageText = (TextView) findViewById(R.id.storage);
		quantityInput = (EditText) findViewById(R.id.input_quantity);
	}

	public final void submitPurchase(DialogFragment dialog) {

		if (goods == null) {
			return;
		}

		// Text that is not an int, such as a number past its range, counts as 0.
		if (TextUtils.isEmpty(quantityInput.getText().toString())
				|| CommonUtils.parseInt(quantityInput.getText().toString(), 0) == 0) {
			ToastUtils.makeText(getContext(), R.string.empty_stock, Toast.LENGTH_LONG).show();
			return;
		}

		// A gift quantity larger than the current stock is refused.
		if (Integer.parseInt(quantityInput.getText().toString()) > goods.goods_storage) {
			ToastUtils.makeText(getContext(), R.string.empty_storage1, Toast.LENGTH_LONG).show();
			return;
		}
		if (!validateTime()) {
			return;
		}
		// The dialog is dismissed only after every check passes; a failed check leaves it open and
		// shows a toast.
		dialog.dismiss();

		int quantity = Integer.parseInt(quantityInput.getText().toString());
		// Price is passed as 0; only the quantity carries the user's input.
		StoreApi.setTimedPromotion(goods.goods_id, 0f, quantity, type, startTime,
				endTime, new Buy1bring1ResultCallback(this, quantity));
	}

}
