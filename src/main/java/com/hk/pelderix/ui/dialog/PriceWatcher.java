package com.hk.pelderix.ui.dialog;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

/**
 * @hide 商品上架窗口的价格输入监听器
 */
final class PriceWatcher extends SimpleTextWatcher {

	PriceWatcher(GoodsPublishDialog dialog) {
	}

	/**
	 * Hands the edited price text to CommonUtils.formatPriceInput after each change.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		CommonUtils.formatPriceInput(s);
	}

}
