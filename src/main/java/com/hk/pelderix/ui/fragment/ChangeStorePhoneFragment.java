package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.LoadingDialog;

/**
 * 修改店铺电话. PhoneChangeCallback shows and dismisses loadingDialog around the request.
 */
public final class ChangeStorePhoneFragment extends BaseFragment {

    LoadingDialog loadingDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(getActivity());
        return inflater.inflate(R.layout.fragment_change_store_phone, container, false);
    }
}
