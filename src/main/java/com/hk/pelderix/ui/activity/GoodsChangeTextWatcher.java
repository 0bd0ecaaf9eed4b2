/*
 * After each edit, hands the field's Editable to CommonUtils.formatPriceInput, which can rewrite
 * the price text in place.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

/**
 * 商品编辑输入框格式化监听
 */
final class GoodsChangeTextWatcher extends SimpleTextWatcher {

    GoodsChangeTextWatcher(GoodsChangeActivity activity) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CommonUtils.formatPriceInput(s);
    }

}
