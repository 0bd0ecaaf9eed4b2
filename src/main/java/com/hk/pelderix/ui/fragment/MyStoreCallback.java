/*
 * Handles the store-center request that ShopHomeFragment sends on each onResume. onStart shows the
 * fragment's loadingDialog6 and onComplete dismisses it. A parsed result that passes isSuccess is
 * stored in centerData, drawn with showCenterData, and its service phone is saved to preferences.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.MyCenterData;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class MyStoreCallback extends ApiCallback {

    private ShopHomeFragment fragment;

    MyStoreCallback(ShopHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);

        final MyCenterData result = JsonParser.getInstance().parse(response, MyCenterData.class);

        // Only a result that passes isSuccess replaces centerData. A failed reload keeps the
        // previous data on screen.
        if (isSuccess(result, fragment.getActivity())) {
            fragment.centerData = result;
            ShopHomeFragment.showCenterData(fragment, result);
            // showCenterData checks for null data, but saveServicePhone reads
            // result.data.service_phone directly.
            ShopHomeFragment.saveServicePhone(fragment, result);
        }
    }

    @Override
    public final void onComplete() {
        super.onComplete();
        fragment.loadingDialog6.dismiss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        fragment.loadingDialog6.show();
    }
}
