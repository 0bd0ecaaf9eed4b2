/*
 * Applies the initial load started in BusyTimeFragment.onActivityCreated: once isSuccess accepts
 * the parsed BusyTimeResult, it fills the busy-time list, the header hours, the open state, shop
 * id and delivery switch. The loading dialog comes from BaseCallback.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.BusyTimeResult;
import com.hk.pelderix.util.JsonParser;

final class LoadBusyTimeCallback extends BaseCallback {
    /**
     * A second reference, since BaseCallback keeps its own private.
     */
    private BusyTimeFragment fragment;

    LoadBusyTimeCallback(BusyTimeFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        BusyTimeResult result = JsonParser.getInstance().parse(responseBody, BusyTimeResult.class);
        if (isSuccess(result, fragment.getActivity())) {
            boolean hasBusyTime = result.data != null && result.data.busytime != null && !result.data.busytime.isEmpty();
            // Only a non-empty busytime list replaces the rows; a missing or empty one keeps
            // whatever the adapter holds, such as rows the user added before the reply.
            if (hasBusyTime) {
                fragment.adapter.clear();
                fragment.adapter.setItems(result.data.busytime);
            }

            // Server hours override the ones passed in the fragment's arguments.
            if (result.data != null && result.data.shiptime != null) {
                fragment.openTime = result.data.shiptime.start_time;
                fragment.closeTime = result.data.shiptime.end_time;
                fragment.views.beginTimeView.setText(fragment.openTime);
                fragment.views.endTimeView.setText(fragment.closeTime);
            }

            //显示店铺状态
            if (result.data != null) {
                // The shopId set here is what later open-state requests send.
                fragment.openState = result.data.open_state;
                fragment.shopId = result.data.shop_id;
                fragment.views.deliveryTitleText.setText(R.string.delivery);
                fragment.delivery = result.data.is_delivery;
            }
            // The state and delivery redraws run even when data is null, then showing the
            // fragment's earlier values.
            fragment.refreshOpenState();
            if (fragment.delivery == 1) {
                fragment.views.deliveryText.setText(R.string.delivery_cash);
                fragment.views.deliveryText.setTextColor(fragment.getResources().getColor(R.color.green));
                fragment.views.deliveryIcon.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.ic_switch_on));
            } else {
                fragment.views.deliveryText.setText(R.string.delivery_online);
                fragment.views.deliveryText.setTextColor(fragment.getResources().getColor(R.color.grey));
                fragment.views.deliveryIcon.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.ic_switch_off));
            }
        }
    }
}
