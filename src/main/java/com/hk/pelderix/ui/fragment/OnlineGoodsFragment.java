/*
 * Shows the goods that are on sale, as a keyword-searchable list of list type 1. Each row has two
 * actions: one opens the goods detail and the other takes the goods offline. EventBus events keep
 * the list in step with the rest of the app: a GoodsBecomeOnlineEvent reloads the list, and an
 * OnlineGoodsChangeEvent updates one row in place at selectedPosition.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.event.GoodsBecomeOnlineEvent;
import com.hk.pelderix.event.OnlineGoodsChangeEvent;
import com.hk.pelderix.ui.activity.PageView;
import com.hk.pelderix.ui.adapter.GoodsListAdapter2;

import de.greenrobot.event.EventBus;

/**
 * 在售商品
 */
public final class OnlineGoodsFragment extends KeywordListFragment implements PageView {

    /**
     * Set in createAdapter and used by onLoaded and the change handler, so neither may run before
     * the adapter is created.
     */
    GoodsListAdapter2 goodsAdapter;
    /**
     * Package-private int that the change handler uses as the row to update; it starts at 0 and is
     * not assigned anywhere in this class.
     */
    int selectedPosition;

    @Override
    protected final BaseAdapter createAdapter() {
        goodsAdapter = new GoodsListAdapter2();
        goodsAdapter.setFirstClickListener(new GoodsDetailClickListener(this));
        goodsAdapter.setSecondClickListener(new OfflineClickListener(this));
        return goodsAdapter;
    }

    @Override
    protected final String getTitle() {
        return getString(R.string.goods_title);
    }

    @Override
    protected final int getListType() {
        return 1;
    }

    @Override
    protected final void onLoaded() {
        // Every row is removed each time the base class calls onLoaded.
        goodsAdapter.clear();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The registration lasts from onCreate until onDestroy, so events that arrive while the
        // fragment is stopped are still handled.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void onEventMainThread(GoodsBecomeOnlineEvent event) {
        refreshData(true);
    }

    public final void onEventMainThread(OnlineGoodsChangeEvent event) {
        // The bounds check means an out-of-range index, for example 5 when the list holds 3 rows,
        // leaves the list as it is instead of touching a row that is missing.
        if (selectedPosition >= 0 && selectedPosition < goodsAdapter.getItems().size()) {
            goodsAdapter.updateItem(listView, selectedPosition, event.price, event.c_name, event.goods_storage, event.goodsSize);
        }
    }
}
