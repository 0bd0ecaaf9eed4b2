package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.net.StoreApi;

/**
 * 商品的点击事件
 */
final class GoodsClickListener implements View.OnClickListener {
    private GoodsListFragment4 fragment;

    GoodsClickListener(GoodsListFragment4 fragment) {
        this.fragment = fragment;
    }

    /**
     * Expects the Integer position under tag_position and the Goods under tag_data, as
     * HotSellGoodsAdapter sets them, and adds that goods to hot-sell.
     */
    @Override
    public final void onClick(View v) {
        int position = (Integer) v.getTag(R.id.tag_position);
        Goods goods = (Goods) v.getTag(R.id.tag_data);
        StoreApi.setGoodsHot(goods.goods_id, true, new AddGoodCallback(fragment, position));
    }
}
