/*
 * Handles the reply to the take-offline request started from the confirm dialog. On success it
 * removes the row from the online list, or reloads the list if the row at the saved index no
 * longer holds the same goods. It then shows a toast, posts a page-refresh event on the bus and
 * closes the dialog. On failure nothing runs, so the dialog stays open. The fragment's loading
 * indicator is shown on start and hidden on finish.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.NotifyRefresPageEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

final class OfflineCallback extends ApiCallback {

    /**
     * The fragment, goods and position are reached through the confirm listener, which captured
     * them at click time.
     */
    private OfflineConfirmListener owner;
    private MessageDialog dialog;

    OfflineCallback(OfflineConfirmListener owner, MessageDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(int i, Header[] headers, byte[] bytes) {
        super.onResponse(i, headers, bytes);
        SimpleResult1 simpleResult = JsonParser.getInstance().parse(bytes, SimpleResult1.class);
        if (isSuccess(simpleResult, owner.owner.getActivity())) {
            // The row goes by its index while it still holds the goods; a changed list loads again.
            if (owner.owner.goodsAdapter.getItem(owner.position) == owner.goods) {
                owner.owner.goodsAdapter.removeItem(owner.position);
            } else {
                owner.owner.refreshData(true);
            }
            ToastUtils.makeText(owner.owner.getActivity(), R.string.offline_succeed, Toast.LENGTH_LONG).show();
            EventBus.getDefault().post(new NotifyRefresPageEvent());
            // 关闭对话框
            dialog.dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        owner.owner.showLoading();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        owner.owner.hideLoading();
    }

}
