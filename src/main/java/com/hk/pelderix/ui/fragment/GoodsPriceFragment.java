/*
 * Promotion goods list built on the keyword list base class. Its adapter gets an edit-price
 * handler on the first button and a cancel-promotion handler on the second, and it is cleared in
 * onLoaded.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.activity.PageView;
import com.hk.pelderix.ui.adapter.GoodsAdapter;

/**
 * 促销商品
 */
public final class GoodsPriceFragment extends KeywordListFragment implements PageView {

    /**
     * Package-visible so the price-update and cancel callbacks can change or remove rows directly.
     */
    GoodsAdapter priceAdapter;

    @Override
    protected final String getTitle() {
        return getString(R.string.goods_title);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        priceAdapter = new GoodsAdapter();
        priceAdapter.setOnFirstClickListener(new PriceEditClickListener(this));
        priceAdapter.setOnSecondClickListener(new PromotionCancelClickListener(this));
        return priceAdapter;
    }

    @Override
    protected final int getListType() {
        return 5;
    }

    @Override
    protected final void onLoaded() {
        priceAdapter.clear();
    }

}
