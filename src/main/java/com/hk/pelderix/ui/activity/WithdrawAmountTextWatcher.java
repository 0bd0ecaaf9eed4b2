/*
 * Reformats the withdrawal amount after every edit through CommonUtils.formatPriceInput. The
 * activity passed in is not kept.
 */
package com.hk.pelderix.ui.activity;

import android.text.Editable;

import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.listener.SimpleTextWatcher;

final class WithdrawAmountTextWatcher extends SimpleTextWatcher
{
    WithdrawAmountTextWatcher(WithdrawPointActivity activity) {}

    @Override
    public final void afterTextChanged(Editable s) {
        CommonUtils.formatPriceInput(s);
    }
}
