/*
 * Shared base for order detail requests. It shows the detail screen's loading dialog when a
 * request starts and dismisses it when loading ends or the request is cancelled. These hooks are
 * final, so subclasses add only reply handling.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.net.ApiCallback;

class OrderDetailBaseCallback extends ApiCallback {
    private OrderDetailActivity activity;

    private OrderDetailBaseCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is not used; this constructor only delegates to the private one.
     */
    OrderDetailBaseCallback(OrderDetailActivity orderDetailActivity, byte b) {
        this(orderDetailActivity);
    }

    @Override
    public final void onCancel() {
        super.onCancel();
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public final void showLoading() {
        super.showLoading();
        this.activity.loadingDialog.show();
    }
}
