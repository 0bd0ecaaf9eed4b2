/*
 * Passes the edited text to CommonUtils.formatPriceInput after every change, so the formatting is
 * applied to the live Editable.
 */
package com.hk.pelderix.ui.fragment;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

final class PriceTextWatcher4 extends SimpleTextWatcher {
	PriceTextWatcher4(GoodsManageFragment fragment) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		CommonUtils.formatPriceInput(s);
	}
}
