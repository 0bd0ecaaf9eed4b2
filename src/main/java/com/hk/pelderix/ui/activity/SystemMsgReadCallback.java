/*
 * Reports that a system message was marked read. When the server accepts the request, it posts a
 * SystemMsgReadEvent carrying the message's sm_id on the default EventBus.
 */
package com.hk.pelderix.ui.activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.SystemMsgReadEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

final class SystemMsgReadCallback extends ApiCallback
{
    private SystemMsgDetailsActivity activity;

    SystemMsgReadCallback(SystemMsgDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        super.onSuccess(statusCode, headers, bytes);

        SimpleResult1 response = JsonParser.getInstance().parse(bytes, SimpleResult1.class);

        if (isSuccess(response, activity.getApplicationContext()))
        {
            // Posted only on acceptance, so a failed or rejected request sends no event.
            EventBus.getDefault().post(new SystemMsgReadEvent(activity.msgData.sm_id));
        }
    }
}
