/*
 * Runs CommonUtils.filterNumber on the stock input after every change.
 */
package com.hk.pelderix.ui.fragment;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

final class StorageTextWatcher2 extends SimpleTextWatcher {

	StorageTextWatcher2(GoodsListFragment2 fragment2) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		CommonUtils.filterNumber(s);
	}

}
