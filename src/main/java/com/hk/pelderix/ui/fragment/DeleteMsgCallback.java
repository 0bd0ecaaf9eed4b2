/*
 * Handles the response to a delete-message request sent after the user confirms in the dialog. It
 * reaches the SystemMsgFragment through listener.clickListener.fragment. onStart shows the
 * fragment's loading indicator, and onError and onComplete hide it. When the parsed SimpleResult1
 * passes isSuccess, it shows a toast and removes the adapter row at the position the dialog
 * listener recorded.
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

final class DeleteMsgCallback extends ApiCallback {

    private DeleteMsgDialogListener listener;

    DeleteMsgCallback(DeleteMsgDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError() {
        super.onError();
        listener.clickListener.fragment.hideLoading();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);

        final SimpleResult1 result = JsonParser.getInstance().parse(response, SimpleResult1.class);
        if (isSuccess(result, listener.clickListener.fragment.getActivity(), true, true)) {
            Logger.debug(getTag(), "删除消息成功");
            ToastUtils.makeText(listener.clickListener.fragment.getActivity(),
                    R.string.message_deleted, Toast.LENGTH_SHORT).show();
            // The index was saved from the delete button's tag when it was clicked, so this
            // removes whatever row sits at that index now.
            listener.clickListener.fragment.adapter.removeItem(listener.position);
        }
    }

    @Override
    public final void onComplete() {
        super.onComplete();
        listener.clickListener.fragment.hideLoading();
    }

    @Override
    public final void onStart() {
        super.onStart();
        listener.clickListener.fragment.showLoading();
    }
}
