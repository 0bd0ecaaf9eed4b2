package com.hk.pelderix.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;

import com.hk.pelderix.listener.SimpleTextWatcher;
import com.hk.pelderix.util.CommonUtils;

/**
 * 库存TextWatcher
 *
 */
final class StockTextWatcher extends SimpleTextWatcher {

    private GoodsEditDialog dialog;

    StockTextWatcher(GoodsEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The submit button is re-evaluated only when filterNumber left the text as is. It is enabled
        // exactly when both price and stock are non-empty.
        if (!CommonUtils.filterNumber(s)) {
            String priceString = dialog.views.priceInput.getText().toString();
            String stockString = dialog.views.stockInput.getText().toString();
            boolean disabled = TextUtils.isEmpty(priceString) || TextUtils.isEmpty(stockString);
            dialog.views.submitButton.setEnabled(!disabled);
        }
    }
}
