/*
 * Applies a confirmed status change to one child account row. On success it writes the new status
 * into the row's bean and redraws the list. When the request ends it hides the loading indicator
 * if the fragment is still attached.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.ChildAccountRes;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class ChildAccountStatusCallback extends ApiCallback {

    private ChildAccountFragment fragment;
    private ChildAccountRes.DataBean bean;
    /**
     * Value to store locally, worked out by ChildAccountItemClickListener to match the value sent.
     */
    private int status;

    ChildAccountStatusCallback(ChildAccountFragment fragment, ChildAccountRes.DataBean bean, int status) {
        this.fragment = fragment;
        this.bean = bean;
        this.status = status;
    }

    @Override
    public final void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
        super.onResponse(statusCode, headers, responseBody);
        if (isSuccess(new JsonParser().parse(responseBody, SimpleResult1.class), fragment.getContext())) {
            // The local bean changes only when isSuccess passes, so a failed request leaves the
            // old status visible.
            bean.status = status;
            // The bean came from the row's tag, so a redraw shows the new status without reloading
            // the list.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // Skips hideLoading when the fragment was detached before the response arrived.
        if (fragment.isAdded()) {
            fragment.hideLoading();
        }
    }
}
