/*
 * Confirms removing a child account: it closes the confirm dialog, shows loading and asks StoreApi
 * to set the account's status to 0. On success, ChildAccountRemoveCallback drops the row at the
 * captured position.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.entity.ChildAccountRes;
import com.hk.pelderix.net.StoreApi;

final class ChildAccountConfirmListener implements View.OnClickListener {

    private ChildAccountStatusClickListener parent;
    private int position;
    private ChildAccountRes.DataBean bean;

    ChildAccountConfirmListener(ChildAccountStatusClickListener parent, int position, ChildAccountRes.DataBean bean) {
        this.parent = parent;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // loadingDialog holds the confirm dialog opened by ChildAccountStatusClickListener, so it
        // is closed before the request starts.
        parent.fragment.loadingDialog.dismiss();
        parent.fragment.showLoading();
        StoreApi.updateChildAccountStatus(bean.member_id, 0, new ChildAccountRemoveCallback(parent.fragment, position));
    }
}
