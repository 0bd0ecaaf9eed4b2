/*
 * Base callback for BaseActivity data loads: subclasses judge the body in checkResult, and
 * hideLoading then updates the page's PageInitView. A passing result calls beginLoading; otherwise
 * the state is set to retryCount. retryCount is 3, or 2 once onFailure has seen a timeout or an
 * empty body. After beginLoading clears the page's active flag, later callbacks leave the state
 * alone.
 */
package com.hk.pelderix.ui.activity;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.CommonUtils;

abstract class ResponseCallback extends ApiCallback {
    private int retryCount = 3;
    private boolean resultOk;

    private BaseActivity activity;

    ResponseCallback(BaseActivity activity){
        this.activity=activity;
    }


    public abstract boolean checkResult(byte[] responseBody);

    @Override
    public final void onError() {
        // An error only ends loading, so resultOk keeps its earlier value, which starts as false,
        // and the page shows the retry state.
        hideLoading();
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
                        final byte[] responseBody, final Throwable error) {
        String str = CommonUtils.bytesToString(responseBody);
        if ((error instanceof SocketTimeoutException)
                || (error instanceof ConnectTimeoutException)
                || (TextUtils.isEmpty(str))) {
            // Example: a SocketTimeoutException sets 2, while an error with a non-empty body and
            // no timeout keeps 3.
            retryCount = 2;
        }
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
                        final byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // The subclass verdict is stored here and acted on only when hideLoading runs.
        resultOk = checkResult(responseBody);
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        if (activity.active) {
            if (resultOk) {
                activity.beginLoading();
            } else {
                activity.pageInitView.setState(retryCount);
            }
        }
    }
}
