/*
 * Loads the store's "my info" data and shows it in a SalesFragment. Each call to
 * SalesFragment.onResume starts a new request, and the loading dialog stays up from onStart until
 * onFinish. On a response that isSuccess accepts, the parsed data goes into the fragment's
 * centerData, which the menu listeners read later. The callback then fills the header views, sets
 * up the service phone tap and the child-account row, and saves the service phone in shared
 * preferences.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Context;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.MyCenterData;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

import cz.msebera.android.httpclient.Header;

final class MyInfoCallback extends ApiCallback {
    private SalesFragment owner;

    MyInfoCallback(SalesFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        super.onSuccess(statusCode, headers, bytes);
        // The bytes are parsed into MyCenterData before isSuccess judges them, so a parse result
        // is passed even when the server reports an error.
        MyCenterData appVersionData = JsonParser.getInstance().parse(bytes, MyCenterData.class);
        // When isSuccess fails, centerData keeps its previous value and no view changes.
        if (isSuccess(appVersionData, owner.getActivity())) {
            // centerData is stored before the null check below, so a response with no data field
            // can still replace an earlier one with data.
            owner.centerData = appVersionData;

            if (appVersionData != null && appVersionData.data != null) {
                CommonUtils.loadImage(owner.storeLogoView, appVersionData.data.store_logo, R.drawable.default_store_logo);
                owner.storeNameView.setText(appVersionData.data.store_name);
                owner.predepositView.setText(appVersionData.data.predeposit);
                owner.shipTimeView.setText(appVersionData.data.ship_time);
                owner.servicePhoneView.setText(appVersionData.data.service_phone);
                owner.openStateView.setText(appVersionData.data.open_state_msg);
                // Same desc_carriage format as in onViewCreated, now with the store's carriage and
                // free-carriage threshold.
                owner.carriageText.setText(owner.getString(R.string.desc_carriage, appVersionData.data.store_carriage, appVersionData.data.store_free_carriage_leave));
                // The listener gets the whole response object, so a phone tap uses the number from
                // the latest successful load.
                owner.servicePhoneItem.setOnClickListener(new CallPhoneClickListener(owner, appVersionData));
                // The row's visibility changes only when open_function is present; otherwise it
                // keeps its last value, which is GONE after onViewCreated.
                if (appVersionData.data.open_function != null)
                    owner.childAccountItem.setVisibility(appVersionData.data.open_function.is_open == 1 ? View.VISIBLE : View.GONE);

                // apply writes asynchronously; the service phone is saved under a fixed preference
                // name and key, so other code can read it without making this request.
                owner.getActivity().getSharedPreferences("PREF_NAME_STORE_INFO", Context.MODE_PRIVATE)
                    .edit().putString("KEY_SERVICE_PHONE", appVersionData.data.service_phone)
                    .apply();
            } else {
                Logger.debug(owner.getLogTag(), "No data");
            }
        }

    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // onStart and onFinish are paired around each request, so the dialog is shown and hidden
        // once per load.
        owner.loadingDialog.dismiss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        owner.loadingDialog.show();
    }
}
