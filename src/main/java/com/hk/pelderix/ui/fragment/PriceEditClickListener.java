/*
 * Builds and shows the edit dialog for a promotion row. It inflates a custom layout and fills it
 * with the goods' original price and stock, plus the current promotion price and promotion stock.
 * It then passes the two edit fields to the submit listener, which validates and sends them.
 */
package com.hk.pelderix.ui.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.CommonUtils;

/**
 * 点击编辑
 */
final class PriceEditClickListener implements View.OnClickListener {

    private GoodsPriceFragment owner;

    PriceEditClickListener(GoodsPriceFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The adapter tags each button with the row position (position) and the Goods (data).
        int position = (Integer) view.getTag(R.id.position);
        Goods goods = (Goods) view.getTag(R.id.data);
        // Inflated without a parent, so the layout params are set by hand below to fill the width
        // and centre the content.
        View v = LayoutInflater.from(owner.getContext()).inflate(R.layout.dialog_price_update, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        v.setLayoutParams(params);

        TextView primitivePriceText = (TextView) v.findViewById(R.id.primitivePrice);
        EditText priceEdit = (EditText) v.findViewById(R.id.price);
        TextView primitiveStorageText = (TextView) v.findViewById(R.id.primitiveStorage);
        EditText storageEdit = (EditText) v.findViewById(R.id.storage);

        // 原价处理
        primitivePriceText.setText(owner.getString(R.string.primitive_price,
                CommonUtils.formatDecimal(goods.goods_price, 2)));
        // The edit fields start from the current promotion values; only the price field gets the
        // input formatter.
        priceEdit.setText(String.valueOf(goods.league_goods_promotion_price));
        priceEdit.addTextChangedListener(new PriceTextWatcher3(owner));

        // The original stock is shown as a plain integer string, while the original price goes
        // through CommonUtils.formatDecimal with 2.
        primitiveStorageText.setText(String.valueOf(goods.goods_storage));
        storageEdit.setText(String.valueOf(goods.league_goods_promotion_storage));

        // The submit listener keeps references to both edit fields, so it reads whatever the user
        // typed at the moment the positive button is pressed.
        new MessageDialogBuilder().setShowTitle(false)
                .setCustomView(v)
                .setPositiveTextRes(R.string.done)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveListener(new PriceSubmitListener(owner, priceEdit, storageEdit, goods, position))
                .build()
                .show(owner.getChildFragmentManager(), "showChangeGoodsPriceDialog");
    }

}
