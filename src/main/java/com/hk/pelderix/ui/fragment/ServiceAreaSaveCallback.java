/*
 * Handles the response to a service-area submit. On success it rebuilds the fragment's area list
 * from the returned data: an empty result closes edit mode, hides the select-all and edit buttons,
 * posts EditStateEvent 2 and resets the activity's button text, while a non-empty result refills
 * the adapter. The action count passed in picks the toast: 0 for a save, above 0 for a delete. The
 * loading dialog is hidden in onFinish.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.ServiceAreaObject;
import com.hk.pelderix.event.EditStateEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

final class ServiceAreaSaveCallback extends ApiCallback {
    private ServiceAreaFragment fragment;
    private int action;//用来区分添加和删除

    ServiceAreaSaveCallback(ServiceAreaFragment fragment,int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
        super.onResponse(statusCode, headers, responseBody);
        fragment.serviceArea = JsonParser.getInstance().parse(responseBody, ServiceAreaObject.class);
        if (isSuccess(fragment.serviceArea, fragment.getActivity())) {
            fragment.areaNames = new ArrayList<>(Arrays.asList(fragment.serviceArea.data.service_area_info));

            if (fragment.areaNames == null || fragment.areaNames.size() <= 0) {
                fragment.activity.setButtonVisible(false);//隐藏编辑按钮
                fragment.views.selectAllButton.setVisibility(View.GONE);//隐藏全选按钮
                fragment.views.emptyHint.setVisibility(View.VISIBLE);//显示添加
                fragment.adapter.clear();
                // This event also reaches the fragment's own onEventMainThread, which repeats the
                // hide and show steps above and makes the adapter read-only.
                EventBus.getDefault().post(new EditStateEvent(2));
                fragment.activity.resetButtonText();
                // With an empty result and action 0, no toast is shown and the submit bar keeps
                // its current visibility.
                if (action > 0) {
                    ToastUtils.makeText(fragment.getContext(),"删除成功", Toast.LENGTH_LONG).show();
                    fragment.views.submitBar.setVisibility(View.GONE);//隐藏编辑栏

                }
            } else {
                fragment.areaNames = new ArrayList<>(Arrays.asList(fragment.serviceArea.data.service_area_info));

                fragment.adapter.clear();// 防止重复添加数据
                fragment.adapter.setItems(fragment.areaNames);

                fragment.activity.setButtonVisible(true);
                //注意：当action = 0 的时候，此时时添加而进入的此方法
                if (action == 0) {
                    ToastUtils.makeText(fragment.getContext(), "保存成功", Toast.LENGTH_LONG).show();
                    fragment.views.submitBar.setVisibility(View.GONE);//隐藏编辑栏

                } else {
                    ToastUtils.makeText(fragment.getContext(), "删除成功", Toast.LENGTH_LONG).show();
                }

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
