/*
 * Confirm-button handler of the change-price dialog. It reads the EditText and rejects an empty
 * entry or an unchanged price with a toast. Otherwise it sends the new price through
 * GoodsListFragment2.modifyPrice for the goods and row it was built with.
 */
package com.hk.pelderix.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

final class PriceInputListener implements ButtonClickListener {

    private GoodsListFragment2 fragment;
    private Goods goods;
    private int position;
    private EditText priceInput;

    PriceInputListener(GoodsListFragment2 fragment, EditText priceInput,
                              Goods goods, int position) {
        this.fragment = fragment;
        this.priceInput = priceInput;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onButtonClick(MessageDialog dialog, int which) {
        // An empty entry leaves the dialog open so a price can still be typed.
        if (TextUtils.isEmpty(priceInput.getText().toString())) {
            ToastUtils.makeText(fragment.getActivity(), R.string.goods_input_price,
                    Toast.LENGTH_LONG).show();
        } else {
            float newPrice = CommonUtils.parseFloat(
                    priceInput.getText().toString(), 0f);

            // The input is compared with league_goods_price. For example, entering 12.5 for goods
            // priced 12.5 shows a toast, while 13 sends a request. Either way, and for negative
            // values, the dialog then closes.
            if (newPrice == goods.league_goods_price) {
                // 输入价格和商品最后确认的商品价格相同
                ToastUtils.makeText(fragment.getActivity(),
                        R.string.goods_price_not_change,
                        Toast.LENGTH_LONG).show();
            } else if (newPrice >= 0) {
                // 请求改价接口
                GoodsListFragment2.modifyPrice(fragment, goods.goods_id, newPrice, position);
            }
            dialog.dismiss();
        }
    }
}
