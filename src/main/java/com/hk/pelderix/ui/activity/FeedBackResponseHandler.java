/*
 * Handles the reply to a feedback submission. A successful SimpleResult1 shows a short toast and
 * closes the feedback screen, and hideLoading closes the LoadingDialog opened by
 * FeedBackClickListener.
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
 * 提交反馈响应处理
 * 
 */
final class FeedBackResponseHandler extends ApiCallback {
    private FeedBackImageTask task;

    FeedBackResponseHandler(FeedBackImageTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        SimpleResult1 result = JsonParser.getInstance().parse(response, SimpleResult1.class);
        // The activity is reached through the chain task.listener.activity, so all of those
        // package-visible fields must stay set.
        if (isSuccess(result, task.listener.activity) == true) {
            ToastUtils.makeText(task.listener.activity, R.string.tip_suggest_sent, Toast.LENGTH_SHORT)
                    .show();
            task.listener.activity.finish();
        }
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        task.dialog.dismiss();
    }

    @Override
    public final void showLoading() {
        // The dialog was already shown by the click listener, so nothing more is done here.
        super.showLoading();
    }
}
