/*
 * Paged list of goods for one category with single selection, used inside CouponScopeFragment. The
 * base goods fragment holds categoryId and pageNumber and drives requests through requestData. The
 * parent sets categoryId and calls refreshData when the category changes. GoodsItemClickListener
 * marks one row, getSelectedGoods reads it back and clearSelection drops it. A
 * CreateOrModifyGoodsSuccessEvent from EventBus reloads the list.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.event.CreateOrModifyGoodsSuccessEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.GoodsSingleSelectAdapter;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;

import de.greenrobot.event.EventBus;

public final class GoodsListFragment extends BaseGoodsFragment {

    /**
     * Made in createAdapter and null before that, which clearSelection guards against.
     */
    GoodsSingleSelectAdapter goodsAdapter;

    @Override
    protected final void configureList() {
        super.configureList();
        // Attached after the base setup has run.
        listView.setOnItemClickListener(new GoodsItemClickListener(this));
    }
    public final Goods getSelectedGoods() {
        int selectedPosition = goodsAdapter.getSelectedPosition();
        // Bounds are checked because the list can change after a choice. Example: a stored
        // position of 5 in a list of 3 rows gives null, as does -1.
        return selectedPosition >= 0 && selectedPosition < goodsAdapter.getItems().size() ? (Goods) goodsAdapter.getItems().get(selectedPosition) : null;
    }

    // ==========================================================================
    // 继承方法
    // ==========================================================================
    @Override
    protected final String getTitle() {
        return getString(R.string.coupon_scope_goods);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        goodsAdapter = new GoodsSingleSelectAdapter();
        return goodsAdapter;
    }

    @Override
    protected final void requestData() {
        // categoryId and pageNumber come from the base class and change through setCategoryId and
        // paging.
        StoreApi.getLeagueGoodsByClass(categoryId, "up", 0, pageNumber,0, -1, getResponseHandler());
    }

    // ==========================================================================
    // 生命周期
    // ==========================================================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's lifetime, until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // ==========================================================================
    // 事件监听方法
    // ==========================================================================
    public final void onEventMainThread(CreateOrModifyGoodsSuccessEvent event) {
        // A goods change elsewhere reloads this list.
        refreshData(true);
    }

    public final void clearSelection() {
        // Can be called before createAdapter has run; in that case nothing happens.
        if (goodsAdapter != null) {
            goodsAdapter.setSelectedPosition(-1);
            goodsAdapter.notifyDataSetChanged();
        }
    }

}
