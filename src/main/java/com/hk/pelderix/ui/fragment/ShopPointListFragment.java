/*
 * Shows a paged, load-more list of ShopPointListItem entries for a shop by filling
 * BaseListFragment's steps: requestData asks StoreApi.getAvailableDeposit for pageNumber, the
 * reply is parsed and checked, and its data feeds a ShopPointAdapter. A NewRewardComingEvent on
 * the default EventBus triggers a refresh.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.ShopPointListItem;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.NewRewardComingEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.ShopPointAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class ShopPointListFragment extends BaseListFragment {
    String shopId;

    @Override
    protected SimpleResult1 parseResult(String response) {
        return JsonParser.getInstance().parse(response, ShopPointListItem.class);
    }

    @Override
    protected boolean isResultValid(SimpleResult1 responseRes) {
        ShopPointListItem response = (ShopPointListItem) responseRes;
        // A null reply, null data and an empty list all count as invalid.
        return response != null && response.data != null && !response.data.isEmpty();
    }

    @Override
    protected List<?> convertToList(SimpleResult1 responseRes) {
        ShopPointListItem response = (ShopPointListItem) responseRes;
        return response.data;
    }

    @Override
    protected void configureList() {
        super.configureList();
        // Half a dp converted to pixels for a thin divider.
        int dividerHeight = CommonUtils.dpToPx(getActivity(), 0.5f);
        listView.setDividerHeight(dividerHeight);
        listView.setSelector(R.drawable.item_bg_selector);
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ShopPointAdapter(getActivity());
    }

    @Override
    protected void requestData() {
        StoreApi.getAvailableDeposit(pageNumber, shopId, getResponseHandler());
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy so the bus holds the fragment only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers NewRewardComingEvent here on the main thread, chosen by this method name,
     * so refreshData can touch views.
     */
    public void onEventMainThread(NewRewardComingEvent event) {
        refreshData(true);
    }
}
