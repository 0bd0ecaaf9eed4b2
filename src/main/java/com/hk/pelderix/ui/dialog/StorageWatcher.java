package com.hk.pelderix.ui.dialog;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

/**
 * @hide 商品上架窗口的库存输入监听器
 */
final class StorageWatcher extends SimpleTextWatcher {

	StorageWatcher(GoodsPublishDialog dialog) {
	}

	/**
	 * Hands the edited storage text to CommonUtils.filterNumber after each change.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		CommonUtils.filterNumber(s);
	}
}
