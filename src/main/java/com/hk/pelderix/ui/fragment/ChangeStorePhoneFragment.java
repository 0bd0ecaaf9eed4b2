/*
 * Screen for changing the store phone: the view holds an old and a new number, and the submit
 * button sends both, trimmed, to StoreApi.changeMobile with a PhoneChangeCallback.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;

/**
 * 修改店铺电话. PhoneChangeCallback shows and dismisses loadingDialog around the request.
 */
public final class ChangeStorePhoneFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Package-private so PhoneChangeCallback, in this package, can reach it; it is made in
     * onCreateView, before any click can happen.
     */
    LoadingDialog loadingDialog;
    private EditText oldPhoneEdit;
    private EditText newPhoneEdit;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(getActivity());
        View view = inflater.inflate(R.layout.fragment_change_store_phone, container, false);
        oldPhoneEdit = (EditText) view.findViewById(R.id.store_phone_content);
        newPhoneEdit = (EditText) view.findViewById(R.id.et_phone_input);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View v) {
        // Empty fields are sent as empty strings, since nothing is checked here; only the trimmed
        // new number also goes to the callback.
        String newPhone = newPhoneEdit.getText().toString().trim();
        StoreApi.changeMobile(oldPhoneEdit.getText().toString().trim(), newPhone, new PhoneChangeCallback(this, newPhone));
    }
}
