/*
 * Dials the store's service phone on click by passing the service_phone field of the MyCenterData
 * it was built with to CommonUtils.callPhone, together with the fragment's activity.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.entity.MyCenterData;
import com.hk.pelderix.util.CommonUtils;

final class CallPhoneClickListener implements View.OnClickListener {

    private BaseFragment fragment;
    private MyCenterData data;

    CallPhoneClickListener(BaseFragment fragment, MyCenterData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.callPhone(fragment.getActivity(), data.data.service_phone);
    }
}
