/*
 * Goods list page for GoodsType.GOODS_TYPE_ONLINE_NO_PASS goods, built on BaseGoodsFragment
 * through its title, subtitle, adapter and storage-type hooks. Rows use VerifyGoodsAdapter, and
 * its click listener opens the edit screen. The fragment stays registered on EventBus from
 * onCreate to onDestroy, so that a successful create or modify removes the affected goods from
 * this list.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.constant.GoodsType;
import com.hk.pelderix.event.CreateOrModifyGoodsSuccessEvent;
import com.hk.pelderix.ui.adapter.VerifyGoodsAdapter;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;

import de.greenrobot.event.EventBus;

public final class CreatedGoodsFragment extends BaseGoodsFragment {

    private VerifyGoodsAdapter adapter;

    @Override
    protected String getTitle() {
        return getString(R.string.goods_no_category5);
    }

    @Override
    protected String getSubtitle() {
        return "";
    }

    @Override
    protected BaseAdapter createAdapter() {
		adapter = new VerifyGoodsAdapter();
        adapter.setClickListener(new EditGoodsClickListener(this));
        return adapter;
    }

    @Override
    protected int getStorageType() {
        return GoodsType.GOODS_TYPE_ONLINE_NO_PASS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removes only the first row whose goods_id matches the event; if none matches, the list is
     * unchanged. It runs on the main thread, so it can touch the adapter directly.
     */
    public void onEventMainThread(CreateOrModifyGoodsSuccessEvent event) {
        for (int a = 0; a < adapter.getItems().size(); a++) {
            Goods goods = (Goods) adapter.getItems().get(a);
            if (goods.goods_id == event.goodsId) {
                adapter.removeItem(a);
                break;
            }
        }
    }
}
