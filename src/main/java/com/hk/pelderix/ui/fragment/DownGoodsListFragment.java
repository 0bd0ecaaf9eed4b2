/*
 * Lists the store's down-shelf goods and keeps that list in step with EventBus events. The base
 * class drives paging through requestData, which passes the current keyword, page number and
 * category to the goods list request. createAdapter wires each row's publish and remove actions to
 * listeners that hold this fragment. A GoodsBecomeOnlineEvent drops the matching row from the
 * list, and a NotifyRefresPageEvent reloads it.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.event.GoodsBecomeOnlineEvent;
import com.hk.pelderix.event.NotifyRefresPageEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.GoodsAdapter;
import com.hk.pelderix.ui.fragment.base.BaseGoodsFragment;

import de.greenrobot.event.EventBus;

public final class DownGoodsListFragment extends BaseGoodsFragment {

    /**
     * Package-private because RemoveGoodsCallback reads and changes it directly; it is only set
     * once createAdapter has run.
     */
    GoodsAdapter adapter;

    @Override
    protected final String getTitle() {
        return getString(R.string.title_down_shelf);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new GoodsAdapter();
        adapter.setOnPublishListener(new DownGoodsPublishListener(this));
        adapter.setOnRemoveListener(new RemoveClickListener(this));
        return adapter;
    }

    @Override
    protected final void requestData() {
        // The first argument is passed through to StoreApi unchanged; results go to the base
        // class's response handler.
        StoreApi.getMyGoodsList(11, keyword, pageNumber, null, categoryId, getResponseHandler());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The register here and the unregister in onDestroy form a pair, so events reach this
        // fragment for the whole of its life and stop once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void onEventMainThread(GoodsBecomeOnlineEvent event) {
        // Removes only the first row whose goods_id equals the event's goodsId; the break ends the
        // loop right after removeItem, so the shifted indexes are never read. If no row matches,
        // the list is left unchanged.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (event != null && event.goodsId == ((Goods) adapter.getItems().get(i)).goods_id) {
                adapter.removeItem(i);
                break;
            }
        }
    }

    /**
     * Any NotifyRefresPageEvent reloads the list via refreshData(true).
     */
    public final void onEventMainThread(NotifyRefresPageEvent event) {
        refreshData(true);
    }
}
