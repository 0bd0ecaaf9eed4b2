/*
 * Loads the shop's point balance for ShopPointActivity. The loading dialog is shown in onStart and
 * dismissed in onFinish. An accepted reply, parsed as StoreInfoItem, is handed to the activity's
 * showBalance.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.StoreInfoItem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class ShopPointCallback extends ApiCallback
{
    private ShopPointActivity activity;

    ShopPointCallback(ShopPointActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        super.onSuccess(statusCode, headers, bytes);
        StoreInfoItem response = JsonParser.getInstance().parse(bytes, StoreInfoItem.class);

        // A rejected reply changes nothing here.
        if (isSuccess(response, activity)) {
            ShopPointActivity.showBalance(activity, response);
        }
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        activity.loadingDialog.show();
    }
}
