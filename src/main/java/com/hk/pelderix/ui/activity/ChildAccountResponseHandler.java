/*
 * Handles the reply to a child-account operation that has no dialog of its own. The response is
 * parsed as a SimpleResult1 and, when isSuccess accepts it, a long toast reports the operation as
 * done.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

/**
 * 
 * 副账号请求响应处理器
 * 
 */
final class ChildAccountResponseHandler extends ApiCallback {

    private ChildAccountListActivity activity;

    ChildAccountResponseHandler(ChildAccountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        SimpleResult1 result = JsonParser.getInstance().parse(response, SimpleResult1.class);
        // Only the toast is shown on success; no list refresh or screen change happens in this
        // handler.
        if (isSuccess(result, activity.getBaseContext()) == true) {
            ToastUtils.makeText(activity, activity.getString(R.string.msg_child_account_operation_done),
                    Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public final void hideLoading() {
        // Only the base behaviour runs; this handler holds no dialog of its own to dismiss.
        super.hideLoading();
    }

}
