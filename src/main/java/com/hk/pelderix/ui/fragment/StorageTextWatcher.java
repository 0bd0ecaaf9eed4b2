/*
 * Filters the stock field on every edit by passing the text to CommonUtils.filterNumber.
 */
package com.hk.pelderix.ui.fragment;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

final class StorageTextWatcher extends SimpleTextWatcher {
	StorageTextWatcher(final GoodsEditFragment goodsEditFragment) {
	}

	public void afterTextChanged(final Editable editable) {
		CommonUtils.filterNumber(editable);
	}
}
