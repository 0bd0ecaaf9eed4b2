/*
 * Shows the shop-management menu as a three-column grid and routes cell taps by the int type tag
 * on each cell. Each onResume chains two requests: StoreApi.getShipBusyList sets hasBusyTime, and
 * its onFinish starts StoreApi.getHomeStat. That second request's onFinish pushes the complaint
 * count, send percent and busy-time flag to the adapter, so the update comes after both calls. A
 * failed call leaves the earlier field values in place.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.BusyTimeResult;
import com.hk.pelderix.entity.OrderCountItem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.ComplainListActivity;
import com.hk.pelderix.ui.activity.CouponControlActivity;
import com.hk.pelderix.ui.activity.DdgSchoolActivity;
import com.hk.pelderix.ui.activity.NoticeAdministrationActivity;
import com.hk.pelderix.ui.activity.ShopOpenTimeChangeActivity;
import com.hk.pelderix.ui.activity.SignOrderActivity;
import com.hk.pelderix.ui.adapter.OrderMenuAdapter;
import com.hk.pelderix.ui.decoration.SpacingItemDecoration;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

/**
 * 店铺管理界面
 */
public final class ShopManageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Grid and title are looked up in onViewCreated; they are null before that.
     */
    private ShopViews views = new ShopViews();
    OrderMenuAdapter adapter;

    /**
     * These fields outlive each request, so a failed fetch reuses the last good values. Before any
     * response the adapter gets "0", "0%" and false.
     */
    boolean hasBusyTime = false;
    String complainCount = "0";
    String sendPercent = "0";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_manage,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.recyclerView = findView(R.id.grid);
        views.titleText = findView(R.id.title_text);
        views.titleText.setText(R.string.shop_manage_title);
        findView(R.id.sign_order_view).setOnClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        views.recyclerView.setLayoutManager(manager);
        // 4dp gaps in both directions, converted to pixels each time the view is created.
        int horizontalSpacing = CommonUtils.dpToPx(getActivity(), 4);
        int verticalSpacing = CommonUtils.dpToPx(getActivity(), 4);
        SpacingItemDecoration decoration = new SpacingItemDecoration(horizontalSpacing,
                verticalSpacing, false);
        views.recyclerView.addItemDecoration(decoration);
        adapter = new OrderMenuAdapter();
        views.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item view must carry an int tag under tag_object1. Type 1 and any unlisted
                // type open nothing.
                switch ((int) v.getTag(R.id.tag_object1)) {
                    case 0:
                        //投诉
                        startActivity(new Intent(getActivity(), ComplainListActivity.class));
                        break;
                    case 2:
                        //营业时间
                        startActivity(new Intent(getActivity(),
                                ShopOpenTimeChangeActivity.class));
                        break;
                    case 3:
                        //优惠券管理
                        Intent intent = new Intent(getActivity(),
                                CouponControlActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        //公告
                        startActivity(new Intent(getActivity(), NoticeAdministrationActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), DdgSchoolActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only sign_order_view is registered with this listener, so it is the one case.
        switch (v.getId()) {
            case R.id.sign_order_view:
                //签入订单
                startActivity(new Intent(getActivity(), SignOrderActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StoreApi.getShipBusyList(new ApiCallback() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
                BusyTimeResult ret = JsonParser.getInstance().parse(response,
                        BusyTimeResult.class);
                if (isSuccess(ret, getActivity())) {
                    // A successful response with no busy times resets the flag to false; a failed
                    // response leaves it as it was.
                    hasBusyTime = ret.data != null &&
                            ret.data.busytime != null && !ret.data.busytime.isEmpty();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Started from onFinish so the stat request runs whether or not the busy-time
                // request succeeded, and hasBusyTime is settled before the final update.
                StoreApi.getHomeStat(new ApiCallback() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        super.onSuccess(statusCode, headers, response);
                        OrderCountItem data = JsonParser.getInstance()
                                .parse(response, OrderCountItem.class);
                        if (isSuccess(data, getActivity())) {
                            if (data.data != null) {
                                // Both values are stored as received strings; the update appends %
                                // to sendPercent, so "85" shows as "85%".
                                complainCount = data.data.complain_count;
                                sendPercent = data.data.send_percent;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs even when the stat request fails, so the new busy-time flag reaches
                        // the adapter together with the older counts.
                        adapter.updateValues(complainCount, sendPercent + "%", hasBusyTime);
                    }
                });
            }
        });
    }
}
