/*
 * Reformats the price field after every edit via CommonUtils.formatPriceInput; the fragment
 * argument is not kept.
 */
package com.hk.pelderix.ui.fragment;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

final class PriceTextWatcher2 extends SimpleTextWatcher {

    PriceTextWatcher2(GoodsListFragment2 fragment) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        CommonUtils.formatPriceInput(s);
    }
}
