/*
 * Click handler that calls the buyer_mobile number of a self-pick order from the detail fragment's
 * activity. The detail entity is captured when the listener is created, so the number is the one
 * from that load.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.entity.SelfPickDetailEntity;
import com.hk.pelderix.util.CommonUtils;

/**
 * 联系顾客的点击事件
 */
final class ContactClickListener implements View.OnClickListener {
    private SelfPickDetailFragment fragment;
    private SelfPickDetailEntity detail;

    ContactClickListener(SelfPickDetailFragment fragment, SelfPickDetailEntity detail) {
        this.fragment = fragment;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.callPhone(fragment.getActivity(), detail.data.order.buyer_mobile);
    }
}
