package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import b.a.a.a.e_2;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

/**
 * Sends an edited shop notice and reports the outcome. noticeText is kept only for the success log
 * line.
 */
final class NoticeEditCallback extends ApiCallback {

    private ShopNoticeFragment owner;
    private String noticeText;

    NoticeEditCallback(ShopNoticeFragment owner, String noticeText) {
        this.owner = owner;
        this.noticeText = noticeText;
    }

    @Override
    public final void onSuccess(int statusCode, e_2[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SimpleResult1 result = JsonParser.getInstance().fromJson(responseBody, SimpleResult1.class);
        // Any result that handleResult rejects shows the failure toast.
        if (handleResult(result, owner.getActivity())) {
            ToastUtils.makeToast(owner.getActivity(), R.string.update_notice_success, Toast.LENGTH_LONG)
                    .show();
            Logger.debug(getTag(), "修改店铺公告成功，" + noticeText);
        } else {
            ToastUtils.makeToast(owner.getActivity(), R.string.update_notice_failed, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public final void onFailure(int statusCode, e_2[] headers, byte[] responseBody,
                                Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        ToastUtils.makeToast(owner.getActivity(), R.string.update_notice_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        owner.hideLoading();
        // This runs after both success and failure, so the host activity always closes.
        // getActivity() is null once the fragment is detached.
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
