/*
 * Keeps the promotion price field in the format CommonUtils.formatPriceInput enforces, rewriting
 * the Editable after each change.
 */
package com.hk.pelderix.ui.goodsonsell;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

final class PriceTextWatcher extends SimpleTextWatcher {
	PriceTextWatcher(GoodsOnSellFragment fragment) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		CommonUtils.formatPriceInput(s);
	}

}
