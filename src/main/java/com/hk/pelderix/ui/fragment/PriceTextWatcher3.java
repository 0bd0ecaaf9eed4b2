/*
 * Text watcher that reformats the promotion price field after each edit through
 * CommonUtils.formatPriceInput; the fragment passed in is not stored.
 */
package com.hk.pelderix.ui.fragment;

import android.text.Editable;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

final class PriceTextWatcher3 extends SimpleTextWatcher {

    PriceTextWatcher3(GoodsPriceFragment owner) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CommonUtils.formatPriceInput(s);
    }

}
