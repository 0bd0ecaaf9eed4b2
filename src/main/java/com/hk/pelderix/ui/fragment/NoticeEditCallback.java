/*
 * Handles the response to a shop-notice update. onStart shows the fragment's loading state, and
 * onSuccess or onFailure shows a success or failure toast. onFinish then hides loading and
 * finishes the hosting activity. The notice text is kept only for the debug log line written on
 * success.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

final class NoticeEditCallback extends ApiCallback {

    private ShopNoticeFragment owner;
    private String noticeText;

    NoticeEditCallback(ShopNoticeFragment owner, String noticeText) {
        this.owner = owner;
        this.noticeText = noticeText;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // The body is parsed into SimpleResult1 and judged by the inherited isSuccess, with the
        // activity as context.
        SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
        // Any result that isSuccess rejects shows the failure toast.
        if (isSuccess(result, owner.getActivity())) {
            ToastUtils.makeText(owner.getActivity(), R.string.update_notice_success, Toast.LENGTH_LONG)
                    .show();
            Logger.debug(getTag(), "修改店铺公告成功，" + noticeText);
        } else {
            ToastUtils.makeText(owner.getActivity(), R.string.update_notice_failed, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        ToastUtils.makeText(owner.getActivity(), R.string.update_notice_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFinish() {
        // onFinish follows either outcome, so the activity closes after a failed update too; the
        // null check covers a fragment already detached from its activity.
        super.onFinish();
        owner.hideLoading();
        if (owner.getActivity() != null) {
            owner.getActivity().finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        owner.showLoading();
    }
}
