/*
 * Validates the promotion price and stock typed into the edit dialog, and sends them and closes
 * the dialog when they pass. The checks run in order, and each failure shows a toast and returns
 * with the dialog still open. The failures are: empty price, empty stock, text that cannot be
 * parsed, a zero value, a price not below the original, and a stock above the original stock.
 */
package com.hk.pelderix.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.ToastUtils;

final class PriceSubmitListener implements ButtonClickListener {

    private GoodsPriceFragment owner;
    private EditText priceInput;
    private EditText storageInput;
    private Goods goods;
    private int position;

    PriceSubmitListener(GoodsPriceFragment owner, EditText priceInput, EditText storageInput, Goods goods, int position) {
        this.owner = owner;
        this.priceInput = priceInput;
        this.storageInput = storageInput;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public final void onButtonClick(MessageDialog messageDialog, int i) {
        if (TextUtils.isEmpty(priceInput.getText().toString())) {
            ToastUtils.makeText(owner.getActivity(), R.string.price_input_hint, Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(storageInput.getText().toString())) {
            ToastUtils.makeText(owner.getActivity(), R.string.count_input_hint, Toast.LENGTH_LONG).show();
            return;
        }

        float primitivePrice = goods.goods_price;
        float price;
        int primitiveCount = goods.goods_storage;
        int count;
        try {
            // Input such as "abc", or a stock of "2.5", ends up in the catch, since the stock must
            // parse as a whole number.
            price = Float.parseFloat(priceInput.getText().toString());
            count = Integer.parseInt(storageInput.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.makeText(owner.getActivity(), R.string.price_input_check_hint, Toast.LENGTH_LONG).show();
            return;
        }

        if (price == 0 || count == 0) {
            ToastUtils.makeText(owner.getActivity(), R.string.price_input_check_hint, Toast.LENGTH_LONG).show();
            return;
        }

        // Example: with an original price of 10.00, an input of 10 is refused and 9.99 is
        // accepted.
        if (price >= primitivePrice) {
            ToastUtils.makeText(owner.getActivity(), R.string.price_input_check_hint_2, Toast.LENGTH_LONG).show();
            return;
        }

        // Equal stock is allowed: with 50 in stock, 50 passes and 51 is refused.
        if (count > primitiveCount) {
            ToastUtils.makeText(owner.getActivity(), R.string.price_input_check_hint_3, Toast.LENGTH_LONG).show();
            return;
        }

        // 更新
        StoreApi.setPromotion(goods.goods_id, price, count, new PriceUpdateCallback(owner, position, price, count));

        // Dismissed as soon as the request is sent; the callback updates the row later.
        messageDialog.dismiss();
    }

}
