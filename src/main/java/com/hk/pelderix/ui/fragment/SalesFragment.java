/*
 * Runs the store's sales home screen: a header that shows the store's logo, name, deposit, hours,
 * phone, state and carriage, with menu rows below it. onViewCreated finds the views and points
 * every menu row at a single SalesMenuClickListener. Each onResume sends a new MyInfoCallback
 * request, and that request fills the package-private view fields and centerData. The menu
 * listener and the share and save listeners read centerData when clicked, so until the first
 * successful load most actions return early or open with fewer extras.
 */
package com.hk.pelderix.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.MyCenterData;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.ToastUtils;

public final class SalesFragment extends BaseFragment
{
    /**
     * The views from here through carriageText are package-private because MyInfoCallback sets
     * their contents directly.
     */
    ImageView storeLogoView;
    TextView  storeNameView;
    TextView  predepositView;
    TextView  shipTimeView;
    TextView  servicePhoneView;
    TextView  openStateView;
    TextView  carriageText;
    /**
     * This is null until the first successful my-info response, and each later success replaces
     * it; every reader checks it and its data field first.
     */
    MyCenterData centerData;
    /**
     * This is created in onViewCreated; MyInfoCallback shows and dismisses it around each request.
     */
    LoadingDialog loadingDialog;

    private View                      storeInfoItem;
    private View                      shareItem;
    private TextView                  titleView;
    private View                      shopTimeItem;
    private LinearLayout              changeStateItem;
    private View                      feedbackItem;
    private LinearLayout              shopPointItem;
    private LinearLayout              settingsItem;
    /**
     * Package-private so MyInfoCallback can attach the phone-call listener once data arrives.
     */
    View                servicePhoneItem;
    private View                      shippingFeeItem;
    /**
     * Package-private so MyInfoCallback can show or hide it based on open_function.
     */
    View                childAccountItem;
    private View                      messageItem;
    private View                      qrCodeItem;
    private View.OnClickListener      menuClickListener;


    public SalesFragment()
    {
        // A single listener instance is created with the fragment and shared by every menu row; it
        // tells the rows apart by view id.
        menuClickListener = new SalesMenuClickListener(this);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sales_main, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new request is sent on every resume, so the data is reloaded after the user comes back
        // from any screen opened from the menu.
        StoreApi.getMyInfo(new MyInfoCallback(this));
    }


    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public final void copyShareUrl() {
        // Nothing is copied and no toast appears until data has loaded.
        if (null == centerData || null == centerData.data) {
            return;
        }// end if

        // This is the android.content clipboard whose setText is the old plain-text form; that
        // explains the warning suppressions on the method.
        ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);

        // The copied text is the share_prev string followed directly by store_share_url, with no
        // separator added.
        StringBuilder sb = new StringBuilder(getString(R.string.share_prev));
        sb.append(centerData.data.store_share_url);
        clipboardManager.setText(sb.toString());

        ToastUtils.makeText(getContext(), R.string.share_copied, Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view lookup must come before the listener and text setup below, which uses these
        // fields.
        shippingFeeItem = findView(R.id.shipping_fee);
        carriageText = (TextView) findView(R.id.carriage_text);
        storeLogoView = (ImageView) findView(R.id.store_logo_view);
        storeNameView = (TextView) findView(R.id.shop_name_view);
        storeInfoItem = findView(R.id.store_info_item);
        shareItem = findView(R.id.share_item);
        predepositView = (TextView) findView(R.id.predeposit_view);
        shopTimeItem = findView(R.id.open_time_layout);
        shipTimeView = (TextView) findView(R.id.shop_time_view);
        servicePhoneView = (TextView) findView(R.id.service_phone_view);
        servicePhoneItem = findView(R.id.service_phone_item);
        shopPointItem = (LinearLayout) findView(R.id.shop_point_layout);
        settingsItem = (LinearLayout) findView(R.id.settings_item);
        changeStateItem = (LinearLayout) findView(R.id.state_layout);
        openStateView = (TextView) findView(R.id.status_text);
        feedbackItem = findView(R.id.order_feedback_layout);
        titleView = (TextView) findView(R.id.title_text);
        childAccountItem = findView(R.id.child_account_item);
        messageItem = findView(R.id.message_item);
        qrCodeItem = findView(R.id.qr_code);

        // The dialog is created before any request can reach it, because onResume runs after
        // onViewCreated.
        loadingDialog = new LoadingDialog(getActivity());

        titleView.setText(R.string.title_sales);
        // All these rows share one listener; a row that is not registered here never reaches its
        // case in SalesMenuClickListener.
        feedbackItem.setOnClickListener(menuClickListener);
        shopPointItem.setOnClickListener(menuClickListener);
        changeStateItem.setOnClickListener(menuClickListener);
        settingsItem.setOnClickListener(menuClickListener);
        shopTimeItem.setOnClickListener(menuClickListener);
        shippingFeeItem.setOnClickListener(menuClickListener);
        storeInfoItem.setOnClickListener(menuClickListener);
        shareItem.setOnClickListener(menuClickListener);
        messageItem.setOnClickListener(menuClickListener);
        findView(R.id.sign_order_item).setOnClickListener(menuClickListener);
        qrCodeItem.setOnClickListener(menuClickListener);
        childAccountItem.setOnClickListener(menuClickListener);
        // Hidden by default; only a loaded open_function with is_open equal to 1 makes it visible.
        childAccountItem.setVisibility(View.GONE);

        // MyInfoCallback later overwrites this text with the store's own carriage and
        // free-carriage values, using the same format string.
        carriageText.setText(getString(R.string.desc_carriage, 5, 30));

        // These three rows are looked up inline because no field keeps them; their ids are handled
        // by the share-preview, link-copy and poster cases.
        findView(R.id.no_preview_item).setOnClickListener(menuClickListener);
        findView(R.id.share_link_item).setOnClickListener(menuClickListener);
        findView(R.id.store_poster_item).setOnClickListener(menuClickListener);
    }
}
