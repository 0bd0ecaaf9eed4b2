/*
 * Searches goods in a paged list of list type 11, whose rows get a publish listener that opens
 * GoodsPublishDialog. The fragment listens on the default EventBus from onCreate to onDestroy, and
 * when a GoodsBecomeOnlineEvent arrives it drops the matching row from the adapter.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.event.GoodsBecomeOnlineEvent;
import com.hk.pelderix.ui.activity.PageView;
import com.hk.pelderix.ui.adapter.GoodsAdapter;

import de.greenrobot.event.EventBus;

/**
 * Stock-management search list, list type 11. Rows get a publish listener that opens
 * GoodsPublishDialog.
 */
public final class GoodsSearchFragment extends KeywordListFragment implements PageView {

    /**
     * Kept from createAdapter so the event handler and onLoaded work on the same adapter the list
     * shows.
     */
    private GoodsAdapter adapter;

    public GoodsSearchFragment() {
    }

    @Override
    protected final String getTitle() {
        return getString(R.string.title_online_goods);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new GoodsAdapter();
        adapter.setOnPublishListener(new OnlineGoodsPublishListener(this));
        return adapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removes at most the first row whose goods_id matches, then stops, since removal shifts the
     * later indexes; a null event removes nothing.
     */
    public final void onEventMainThread(GoodsBecomeOnlineEvent event) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (event != null && event.goodsId == ((Goods) adapter.getItems().get(i)).goods_id) {
                adapter.removeItem(i);
                break;
            }
        }
    }

    @Override
    protected final int getListType() {
        return 11;
    }

    @Override
    protected final void onLoaded() {
        adapter.clear();
    }

}
