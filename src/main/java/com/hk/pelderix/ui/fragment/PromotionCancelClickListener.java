/*
 * Click handler for the cancel-promotion button on a promotion row. It shows a titled confirmation
 * dialog and, on confirm, hands the row position and the goods id to the confirm listener.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

/**
 * 取消促销
 */
final class PromotionCancelClickListener implements View.OnClickListener {

    private GoodsPriceFragment owner;

    PromotionCancelClickListener(GoodsPriceFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // These tags are set by the adapter: position holds the row position and data holds the
        // Goods.
        int position = (Integer) view.getTag(R.id.position);
        Goods goods = (Goods) view.getTag(R.id.data);

        // The goods id is passed as the confirm listener's promotionType argument, which is the
        // value the close request receives.
        new MessageDialogBuilder().setTitle(owner.getString(R.string.notice))
                .setMessage(owner.getString(R.string.cancel_price_discount_hint))
                .setPositiveTextRes(R.string.done)
                .setNegativeTextRes(R.string.cancel)
                .setShowTitle(true)
                .setPositiveListener(new CancelConfirmListener(owner, position, goods.goods_id))
                .build()
                .showDialog(owner.getChildFragmentManager());
    }

}
