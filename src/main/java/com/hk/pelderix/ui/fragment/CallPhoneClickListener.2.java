package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.entity.MyCenterData;
import com.hk.pelderix.util.CommonUtils;

/**
 * Dials the service phone from the response this listener was created with, not from the
 * fragment's current centerData.
 */
final class CallPhoneClickListener implements View.OnClickListener
{

    private SalesFragment owner;
    private MyCenterData data;


    CallPhoneClickListener(SalesFragment tab, MyCenterData data)
    {
        this.owner = tab;
        this.data = data;
    }


    @Override
    public final void onClick(View v)
    {
        CommonUtils.dialPhone(owner.getActivity(), data.data.service_phone);
    }


}
