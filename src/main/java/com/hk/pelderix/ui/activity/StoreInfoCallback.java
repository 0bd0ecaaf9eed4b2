/*
 * Loads store details for StoreInfoActivity. onStart shows the loading dialog, and onFinish or
 * onCancel dismisses it. An accepted reply is stored in the activity's storeInfoItem field and
 * displayed through showStoreInfo.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.StoreInfoItem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class StoreInfoCallback extends ApiCallback
{
    private StoreInfoActivity activity;

    StoreInfoCallback(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel()
    {
        super.onCancel();
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        super.onSuccess(statusCode, headers, bytes);
        // Stored before isSuccess runs, so the field holds the latest parsed reply even when that
        // reply is rejected and nothing is shown.
        activity.storeInfoItem = JsonParser.getInstance().parse(bytes, StoreInfoItem.class);

        if (isSuccess(activity.storeInfoItem, activity))
        {
            StoreInfoActivity.showStoreInfo(activity, activity.storeInfoItem);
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
