/*
 * Created by BusyTimeFragment.setDelivery with the value it asked for, 1 for cash on delivery or 0
 * for online payment, and applies that value once the reply is parsed as a SimpleResult1.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

/**
 * The fragment's delivery field and switch change only when isSuccess accepts the reply. On any
 * other outcome the old state stays shown.
 */
final class DeliveryCallback extends ApiCallback {
    private BusyTimeFragment fragment;
    /**
     * The requested value, kept so the success path can apply it without asking the server again.
     */
    private int is_delivery;

    DeliveryCallback(BusyTimeFragment fragment, int is_delivery) {
        this.fragment = fragment;
        this.is_delivery = is_delivery;
    }

    /**
     * showLoading shows the loading dialog, and both onError and hideLoading dismiss it, so it closes on either path.
     */
    @Override
    public void onError() {
        super.onError();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if (isSuccess(JsonParser.getInstance().parse(responseBody, SimpleResult1.class), fragment.getActivity())) {
            // Stored before the redraw so the branch below reads the new value; 1 shows the cash
            // label in green with the on switch, anything else the online label in grey with the
            // off switch.
            fragment.delivery = is_delivery;
            //更新文字
            if (fragment.delivery == 1) {
                // These lines match the redraw in LoadBusyTimeCallback; change both together.
                fragment.views.deliveryText.setText(R.string.delivery_cash);
                fragment.views.deliveryText.setTextColor(fragment.getResources().getColor(R.color.green));
                fragment.views.deliveryIcon.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.ic_switch_on));
            } else {
                fragment.views.deliveryText.setText(R.string.delivery_online);
                fragment.views.deliveryText.setTextColor(fragment.getResources().getColor(R.color.grey));
                fragment.views.deliveryIcon.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.ic_switch_off));
            }
            // Logs the value that was requested and just applied.
            Logger.debug(getTag(), "改变店铺货到付款，新的状态：" + is_delivery);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        fragment.progressDialog.show();
    }
}
