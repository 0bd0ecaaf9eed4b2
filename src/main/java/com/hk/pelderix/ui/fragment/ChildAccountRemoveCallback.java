/*
 * Removes a child account row once the server confirms the removal, and hides the loading
 * indicator when the request ends.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class ChildAccountRemoveCallback extends ApiCallback {

    private ChildAccountFragment fragment;
    /**
     * Row index captured when the delete button was tapped.
     */
    private int position;

    ChildAccountRemoveCallback(ChildAccountFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
        super.onResponse(statusCode, headers, responseBody);
        if (isSuccess(new JsonParser().parse(responseBody, SimpleResult1.class), fragment.getContext())) {
            // Uses the position captured at click time. The row is kept when isSuccess fails.
            fragment.adapter.removeItem(position);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // The fragment may have been detached while the request ran; hideLoading is skipped in
        // that case.
        if (fragment.isAdded()) {
            fragment.hideLoading();
        }
    }
}
