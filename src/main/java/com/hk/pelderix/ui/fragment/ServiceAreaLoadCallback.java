/*
 * Handles the initial service-area response: it parses the body into the fragment's serviceArea
 * and, on success, copies the names into a mutable list, refills the adapter and shows or hides
 * the activity's edit button depending on whether any names came back. The adapter is attached to
 * the list in both branches, and the loading dialog is hidden in onFinish whatever the outcome.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.ServiceAreaObject;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;

final class ServiceAreaLoadCallback extends ApiCallback {
    private ServiceAreaFragment fragment;

    ServiceAreaLoadCallback(ServiceAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
        super.onResponse(statusCode, headers, responseBody);
        fragment.serviceArea = JsonParser.getInstance().parse(responseBody, ServiceAreaObject.class);
        if (isSuccess(fragment.serviceArea, fragment.getActivity())) {
            fragment.areaNames = new ArrayList<>(Arrays.asList(fragment.serviceArea.data.service_area_info));
            if (fragment.areaNames == null || fragment.areaNames.size() <= 0)
            {
                fragment.adapter.clear();
                fragment.activity.setButtonVisible(false);//隐藏编辑按钮
            }
            else {
                fragment.areaNames = new ArrayList<>(Arrays.asList(fragment.serviceArea.data.service_area_info));
                fragment.adapter.clear();// 防止重复添加数据
                fragment.adapter.setItems(fragment.areaNames);
                // Receives the same names as setItems so the selection state matches the freshly
                // loaded rows.
                fragment.adapter.resetSelections(fragment.areaNames);
                fragment.activity.setButtonVisible(true);//编辑按钮显示
            }
            fragment.views.listView.setAdapter(fragment.adapter);

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.hideLoading();
    }
}
