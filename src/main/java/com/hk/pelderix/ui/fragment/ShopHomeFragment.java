/*
 * Shows the store home screen: the store's profile from the center data, plus menu rows that open
 * other screens. Each onResume requests the data with a MyStoreCallback. On success, the callback
 * stores it in centerData, draws it with showCenterData and saves the service phone. All menu rows
 * share one MenuClickListener built with this fragment. Each static open method takes the fragment
 * and starts one screen. The openers that pass centerData fields either return early or skip
 * extras until data has loaded. Views are found in onViewCreated, which runs before onResume sends
 * the request whose response writes to them.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.MyCenterData;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.ChangeShopStateActivity;
import com.hk.pelderix.ui.activity.ChildAccountListActivity;
import com.hk.pelderix.ui.activity.FeedBackActivity;
import com.hk.pelderix.ui.activity.MessageListActivity;
import com.hk.pelderix.ui.activity.ServiceAreaSetActivity;
import com.hk.pelderix.ui.activity.SetShippingFeeActivity;
import com.hk.pelderix.ui.activity.SettingsActivity;
import com.hk.pelderix.ui.activity.ShopOpenTimeChangeActivity;
import com.hk.pelderix.ui.activity.ShopPointActivity;
import com.hk.pelderix.ui.activity.ShopQrCodeActivity;
import com.hk.pelderix.ui.activity.SignOrderActivity;
import com.hk.pelderix.ui.activity.StoreInfoActivity;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopHomeFragment extends BaseFragment {

    /**
     * Set in onViewCreated and written by showCenterData; null before the view exists.
     */
    View servicePhoneItem, openFunctionItem;
    ImageView storeLogoView;
    TextView storeNameView, predepositView, servicePhoneView, openStateView,carriageText;

    TextView shipTimeView;

    /**
     * Last center data that passed isSuccess in MyStoreCallback; null until the first success. The
     * open methods read their extras from it.
     */
    MyCenterData centerData;

    /**
     * Created in onViewCreated; MyStoreCallback shows it when the request starts and dismisses it
     * when it completes.
     */
    LoadingDialog loadingDialog6;

    private View changeStateItem, signOrderItem, qrCodeItem, storeInfoItem, feedbackItem, messageItem;

    private TextView titleView;

    private LinearLayout shippingFeeItem, childAccountItem, shopTimeItem;

    /**
     * Created with the field, before any view exists; the same instance is set on every menu row
     * in onViewCreated.
     */
    private View.OnClickListener menuClickListener = new MenuClickListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_home, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests again on every resume, so returning from an edit screen reloads the values
        // shown.
        StoreApi.getMyInfo(new MyStoreCallback(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageItem = findView(R.id.message_item);
        carriageText = (TextView) findView(R.id.carriage_text);
        storeLogoView = (ImageView) findView(R.id.store_logo); // 店铺头像
        storeNameView = (TextView) findView(R.id.store_name); // 店铺名称
        changeStateItem = findView(R.id.change_state_item); // 开店状态修改
        predepositView = (TextView) findView(R.id.predeposit); // 剩余信息
        storeInfoItem = findView(R.id.store_info_item); // 店铺信息

        shipTimeView = (TextView) findView(R.id.ship_time); // 发货时间
        servicePhoneView = (TextView) findView(R.id.service_phone); // 手机号码
        servicePhoneItem = findView(R.id.service_phone_item); // 点击拨号
        shippingFeeItem = (LinearLayout) findView(R.id.setup_shipping_fee_item);
        childAccountItem = (LinearLayout) findView(R.id.child_account_item);
        shopTimeItem = (LinearLayout) findView(R.id.shop_time_item);
        openStateView = (TextView) findView(R.id.open_state); // 开店状态显示
        signOrderItem = findView(R.id.sign_order_item); // 打卡
        titleView = (TextView) findView(R.id.action_bar_title);
        openFunctionItem = findView(R.id.open_function_item);
        qrCodeItem = findView(R.id.qr_code_item);
        feedbackItem = findView(R.id.feedback_item);
        loadingDialog6 = new LoadingDialog(getActivity());

        titleView.setText(R.string.tab_shop_home);

        signOrderItem.setOnClickListener(menuClickListener);
        shippingFeeItem.setOnClickListener(menuClickListener);
        shopTimeItem.setOnClickListener(menuClickListener);
        childAccountItem.setOnClickListener(menuClickListener);

        storeInfoItem.setOnClickListener(menuClickListener);
        messageItem.setOnClickListener(menuClickListener);
        changeStateItem.setOnClickListener(menuClickListener);
        qrCodeItem.setOnClickListener(menuClickListener);
        findView(R.id.change_pwd_item).setOnClickListener(menuClickListener);
        findView(R.id.service_area_item).setOnClickListener(menuClickListener);
        feedbackItem.setOnClickListener(menuClickListener);
        openFunctionItem.setOnClickListener(menuClickListener);

        // Stays hidden until showCenterData finds open_function.is_open equal to 1.
        openFunctionItem.setVisibility(View.GONE);
        // Shows desc_carriage formatted with 5 and 30 until showCenterData formats it with the
        // loaded store_carriage and store_free_carriage_leave.
        carriageText.setText(getString(R.string.desc_carriage,5,30));
    }

    /**
     * Copies the loaded store fields into the views and rebinds the phone row to dial the newly
     * loaded number. With null data, it only logs, and the views keep their earlier text. With a
     * null open_function, the open-function row keeps its current visibility.
     */
    static void showCenterData(ShopHomeFragment fragment, MyCenterData myCenterData) {
        if (null != myCenterData && null != myCenterData.data) {
            CommonUtils.loadImage(fragment.storeLogoView, myCenterData.data.store_logo,
                    R.drawable.img_default_store_logo);
            fragment.storeNameView.setText(myCenterData.data.store_name);
            fragment.predepositView.setText(myCenterData.data.predeposit);
            fragment.shipTimeView.setText(myCenterData.data.ship_time);
            fragment.servicePhoneView.setText(myCenterData.data.service_phone);
            fragment.openStateView.setText(myCenterData.data.open_state_msg);
            fragment.carriageText.setText(fragment.getString(R.string.desc_carriage,myCenterData.data.store_carriage,myCenterData.data.store_free_carriage_leave));
            fragment.servicePhoneItem
                    .setOnClickListener(new CallPhoneClickListener(fragment, myCenterData));
            if (null != myCenterData.data.open_function) {
                fragment.openFunctionItem
                        .setVisibility(myCenterData.data.open_function.is_open == 1 ? View.VISIBLE
                                : View.GONE);
            }
        } else {
            Logger.debug(fragment.getLogTag(), "No data");
        }
    }

    /**
     * Stores the service phone under KEY_SERVICE_PHONE in the private PREF_NAME_STORE_INFO
     * preferences; apply writes to disk asynchronously. Unlike showCenterData, this does not check
     * data for null.
     */
    static void saveServicePhone(ShopHomeFragment fragment, MyCenterData myCenterData) {
        SharedPreferences preferences = fragment.getActivity()
                .getSharedPreferences("PREF_NAME_STORE_INFO",
                        Context.MODE_PRIVATE);
        preferences.edit().putString("KEY_SERVICE_PHONE",
                myCenterData.data.service_phone).apply();
    }

    static void openFeedback(ShopHomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), FeedBackActivity.class));
    }

    static void openServiceArea(ShopHomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), ServiceAreaSetActivity.class));
    }

    static void openChildAccounts(ShopHomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), ChildAccountListActivity.class));
    }

    /**
     * Starts the shipping fee screen even before data loads. The three extras are added only when
     * centerData has data, so otherwise the screen gets none.
     */
    static void openShippingFee(ShopHomeFragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), SetShippingFeeActivity.class);
        if (null != fragment.centerData && null != fragment.centerData.data) {
            intent.putExtra("EXTRA_SHIPPING_FEE", fragment.centerData.data.store_carriage);
            intent.putExtra("EXTRA_FREE_MIN_AMOUNT",
                    fragment.centerData.data.store_free_carriage_leave);
            intent.putExtra("EXTRA_START_FREE",
                    fragment.centerData.data.start_free);
        }
        fragment.startActivity(intent);
    }

    /**
     * Does nothing until centerData has data. It then splits ship_time into opening and closing
     * times for the open-time screen.
     */
    static void openShopOpenTime(ShopHomeFragment fragment) {

        if (null == fragment.centerData || null == fragment.centerData.data) {
            return;
        }

        // Takes the first H:MM-H:MM span anywhere in the text. For example, "Daily 9:00-21:30"
        // gives open 9:00 and close 21:30. With no match, both extras are sent as null, and a null
        // ship_time throws in matcher.
        Pattern pattern = Pattern.compile("(\\d{1,2}:\\d{1,2})-(\\d{1,2}:\\d{1,2})");
        Matcher m = pattern.matcher(fragment.centerData.data.ship_time);
        String open = null, close = null;
        if (m.find() && m.groupCount() >= 2) {
            open = m.group(1);
            close = m.group(2);
        }

        Intent intent = new Intent(fragment.getActivity(), ShopOpenTimeChangeActivity.class);
        intent.putExtra("EXTRA_OPEN_TIME", open);
        intent.putExtra("EXTRA_CLOSE_TIME", close);
        fragment.startActivity(intent);
    }

    /**
     * Sends centerData as is, with no early return, so the extra is null when nothing has loaded.
     */
    static void openStoreInfo(ShopHomeFragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), StoreInfoActivity.class);
        intent.putExtra("EXTRA_STORE_INFO", fragment.centerData);
        fragment.startActivity(intent);
    }

    static void openSettings(ShopHomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), SettingsActivity.class));
    }

    /**
     * Returns without starting anything until data has loaded; then it passes open_state and
     * member_id.
     */
    static void openShopState(ShopHomeFragment fragment) {
        if (null == fragment.centerData || null == fragment.centerData.data) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ChangeShopStateActivity.class);
        intent.putExtra("EXTRA_STATE", fragment.centerData.data.open_state);
        intent.putExtra("EXTRA_SHOP_ID", fragment.centerData.data.member_id);
        fragment.startActivity(intent);
    }

    static void openSignOrder(ShopHomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), SignOrderActivity.class));
    }

    /**
     * Returns until data has loaded; then it passes the pay QR code, store name and store logo.
     */
    static void openShopQrCode(ShopHomeFragment fragment) {
        if (null == fragment.centerData || null == fragment.centerData.data) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ShopQrCodeActivity.class);
        intent.putExtra("EXTRA_SHOP_PAY_URL", fragment.centerData.data.pay_qrcode);
        intent.putExtra("EXTRA_SHOP_NAME", fragment.centerData.data.store_name);
        intent.putExtra("EXTRA_SHOP_LOGO", fragment.centerData.data.store_logo);
        fragment.startActivity(intent);
    }

    static void openShopPoint(ShopHomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), ShopPointActivity.class));
    }

    static void openMessageList(ShopHomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), MessageListActivity.class));
    }
}
