/*
 * Handles the reply to saving store details from StoreInfoActivity. An accepted reply shows a long
 * save-success toast, a failed request shows a long save-failure toast, and onFinish then finishes
 * the activity.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

final class StoreInfoSubmitCallback extends ApiCallback
{
    private StoreInfoActivity activity;

    StoreInfoSubmitCallback(StoreInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        super.onSuccess(statusCode, headers, bytes);

        SimpleResult1 response = JsonParser.getInstance().parse(bytes, SimpleResult1.class);

        // A reply that parses but is rejected by isSuccess shows no toast here, yet the activity
        // still finishes in onFinish.
        if (isSuccess(response, activity))
        {
            ToastUtils.makeText(activity, R.string.save_success, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable)
    {
        // The superclass handling runs first, then the failure toast.
        super.onFailure(statusCode, headers, bytes, throwable);
        ToastUtils.makeText(activity, R.string.save_fail, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        if (this != null)
        {
            activity.finish();
        }
    }
}
