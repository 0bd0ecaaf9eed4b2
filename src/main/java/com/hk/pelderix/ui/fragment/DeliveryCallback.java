package com.hk.pelderix.ui.fragment;

import b.a.a.a.e_2;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

/**
 * The fragment's delivery field and switch change only when checkResult accepts the reply. On any
 * other outcome the old state stays shown.
 */
final class DeliveryCallback extends ApiCallback {
    private BusyTimeFragment fragment;
    private int is_delivery;

    DeliveryCallback(BusyTimeFragment fragment, int is_delivery) {
        this.fragment = fragment;
        this.is_delivery = is_delivery;
    }

    /**
     * c() shows the loading dialog, and both a() and b() dismiss it, so it closes on either path.
     */
    @Override
    public void a() {
        super.a();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        super.a(statusCode, headers, responseBody);
        if (checkResult(JsonParser.getInstance().fromBytes(responseBody, SimpleResult1.class), fragment.getActivity())) {
            fragment.delivery = is_delivery;
            //更新文字
            if (fragment.delivery == 1) {
                fragment.views.deliveryText.setText(R.string.delivery_cash);
                fragment.views.deliveryText.setTextColor(fragment.getResources().getColor(R.color.green));
                fragment.views.deliveryIcon.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.ic_switch_on));
            } else {
                fragment.views.deliveryText.setText(R.string.delivery_online);
                fragment.views.deliveryText.setTextColor(fragment.getResources().getColor(R.color.grey));
                fragment.views.deliveryIcon.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.ic_switch_off));
            }
            Logger.debug(getLogTag(), "改变店铺货到付款，新的状态：" + is_delivery);
        }
    }

    @Override
    public void b() {
        super.b();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void c() {
        super.c();
        fragment.progressDialog.show();
    }
}
