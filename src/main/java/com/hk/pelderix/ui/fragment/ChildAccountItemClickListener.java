/*
 * Toggles a child account's status from the row's status button. Status 1 becomes 2 and any other
 * value becomes 1. The new value is sent to StoreApi, and ChildAccountStatusCallback writes it
 * into the row's bean on success.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.ChildAccountRes;
import com.hk.pelderix.net.StoreApi;

final class ChildAccountItemClickListener implements View.OnClickListener {

    private ChildAccountFragment fragment;

    ChildAccountItemClickListener(ChildAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both tags are needed, and tag_object holds the row's bean; without them the tap is
        // ignored.
        if (view.getTag(R.id.tag_object1) != null && view.getTag(R.id.tag_object) != null) {
            ChildAccountRes.DataBean bean = (ChildAccountRes.DataBean) view.getTag(R.id.tag_object);
            fragment.showLoading();
            // Both expressions give the same value: status 1 sends and records 2, and status 2
            // sends and records 1.
            StoreApi.updateChildAccountStatus(bean.member_id, bean.status != 1 ? 1 : 2, new ChildAccountStatusCallback(fragment, bean, bean.status == 1 ? 2 : 1));
        }
    }
}
