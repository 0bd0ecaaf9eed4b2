/*
 * Shows the merchant's store profile and routes taps on its rows. Each onResume fetches the
 * profile through StoreApi.getMyInfo and fills the logo, store name, phone and member name. The
 * same centerData feeds the pay-QR screen and the call action, which do nothing until a load has
 * produced data. Logout first asks the server when a user id is stored, then clears the local
 * login and opens LoginActivity.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.MyCenterData;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.FeedBackActivity;
import com.hk.pelderix.ui.activity.LoginActivity;
import com.hk.pelderix.ui.activity.ShopQrCodeActivity;
import com.hk.pelderix.ui.activity.SignOrderActivity;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.LoginPrefs;
import com.hk.pelderix.util.Logger;

/**
 * 商家个人中心
 */
public final class MyCenterFragment extends BaseFragment implements View.OnClickListener {
    private TextView titleText;
    TextView memberNameText, storeNameText, phoneText;
    ImageView logoImage;
    /**
     * Latest parsed profile: null before the first response, and read by the QR and call taps.
     */
    MyCenterData centerData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_center, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume; the loading indicator follows the request's onStart and
        // onFinish.
        StoreApi.getMyInfo(new ApiCallback() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
                // Assigned before isSuccess, so a failed response also replaces the data from an
                // earlier load.
                centerData = JsonParser.getInstance().parse(response, MyCenterData.class);
                // A result that passes isSuccess can still lack data; that case is only logged and
                // the views keep what they showed before.
                if (isSuccess(centerData, getActivity())) {
                    if (centerData == null || centerData.data == null) {
                        Logger.debug(getLogTag(), "No data");
                    } else {
                        CommonUtils.loadImage(logoImage, centerData.data.store_logo, R.drawable.ic_default_logo);
                        storeNameText.setText(centerData.data.store_name);
                        phoneText.setText(centerData.data.service_phone);
                        memberNameText.setText(centerData.data.child_member_name);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logoImage = findView(R.id.store_logo_image);
        storeNameText = findView(R.id.store_name_text);
        findView(R.id.store_code_image);
        titleText = findView(R.id.title_text);
        findView(R.id.qr_code_view);
        findView(R.id.feed_back_view);
        phoneText = findView(R.id.phone_text);
        memberNameText = findView(R.id.member_name_text);
        titleText.setText(R.string.item_my_center);
        // All five clickable rows share this fragment as listener, and onClick tells them apart by
        // view id.
        findView(R.id.sign_order_view).setOnClickListener(this);
        findView(R.id.logout_btn).setOnClickListener(this);
        findView(R.id.feed_back_view).setOnClickListener(this);
        findView(R.id.qr_code_view).setOnClickListener(this);
        findView(R.id.show_code_called).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sign_order_view) {
            //签入订单
            startActivity(new Intent(getActivity(), SignOrderActivity.class));
        } else if (v.getId() == R.id.logout_btn) {
            //退出登录
            if (LoginPrefs.getUserId() > 0) {
                // A stored user id above zero means the server is told about the logout, and the
                // loading indicator stays until that request ends.
                showLoading();
                StoreApi.logoutMember(LoginPrefs.getUserId(), new ApiCallback() {
                    // A cancelled request goes through the same local logout and login screen as a
                    // finished one.
                    @Override
                    public void onCancel() {
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Local logout happens in onFinish, not onSuccess, so the server's answer
                        // does not decide whether the user is logged out here.
                        LoginManager.getInstance().logout(MyApplication.getInstance().getApplicationContext());
                        hideLoading();
                        openLogin();
                    }
                });
            } else {
                // With no stored user id there is nothing to send to the server, so login opens
                // and local state is cleared at once.
                openLogin();
                LoginManager.getInstance().logout(MyApplication.getInstance().getApplicationContext());
            }
        } else if (v.getId() == R.id.feed_back_view) {
            //意见反馈
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        } else if (v.getId() == R.id.qr_code_view) {
            //商家收款码
            if (centerData != null && centerData.data != null) {
                // The pay-QR screen gets the pay URL, store name and logo from the last loaded
                // profile; a tap before any profile loads does nothing.
                Intent intent = new Intent(getActivity(), ShopQrCodeActivity.class);
                intent.putExtra("EXTRA_SHOP_PAY_URL", centerData.data.pay_qrcode);
                intent.putExtra("EXTRA_SHOP_NAME", centerData.data.store_name);
                intent.putExtra("EXTRA_SHOP_LOGO", centerData.data.store_logo);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.show_code_called) {
            //呼叫
            if (centerData != null && centerData.data != null) {
                // Calls the same service_phone value that phoneText shows.
                CommonUtils.callPhone(getActivity(), centerData.data.service_phone);
            }
        }
    }

    void openLogin() {
        // Built with the application context and started from this fragment; the current screen is
        // not closed here.
        Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(),
                LoginActivity.class);
        startActivity(intent);
    }
}
