package com.hk.pelderix.ui.activity;

import b.a.a.a.e_2;

import com.hk.pelderix.entity.StoreInfoItem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

/**
 * Loads shop point data. The loading dialog is shown at start and dismissed at finish, whatever
 * the result.
 */
final class ShopPointCallback extends ApiCallback
{
    private ShopPointActivity activity;

    ShopPointCallback(ShopPointActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, e_2[] headers, byte[] bytes)
    {
        super.onSuccess(statusCode, headers, bytes);
        StoreInfoItem response = JsonParser.getInstance().parse(bytes, StoreInfoItem.class);

        // Only an accepted response reaches the activity. A rejected one leaves the current
        // display as it is.
        if (checkResult(response, activity)) {
            activity.onDataGot(response);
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
