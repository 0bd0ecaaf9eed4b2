package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;

/**
 * 商品的点击事件
 */
final class GoodsClickListener implements View.OnClickListener {
    private GoodsListFragment4 fragment;

    GoodsClickListener(GoodsListFragment4 fragment) {
        this.fragment = fragment;
    }

    /**
     * Expects an Integer tag under good_num and a Goods tag under object; a missing quantity tag
     * throws on unboxing.
     */
    @Override
    public final void onClick(View v) {
        int quantity = (Integer) v.getTag(R.id.good_num);
        Goods goods = (Goods) v.getTag(R.id.object);
        String goodsId = goods.goods_id;
        GoodsListFragment4.handleGoodsClick(fragment, quantity, goodsId);
    }
}
