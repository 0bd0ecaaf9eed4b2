/*
 * Routes taps on ShopHomeFragment menu rows to that fragment's static open methods, choosing the
 * method by the tapped view's id. The listener holds its owner fragment and passes it to each
 * static call, so every screen is opened on that fragment's behalf. Views whose ids are not listed
 * are ignored.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;

final class MenuClickListener implements android.view.View.OnClickListener {

    private ShopHomeFragment owner;

    public MenuClickListener(ShopHomeFragment shopHomeFragment) {
        owner = shopHomeFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Each menu row has exactly one branch; to add a row, add its id here and set this
        // listener on the view. Without both, the tap does nothing.
        switch (view.getId()) {
            case R.id.change_state_item:
                ShopHomeFragment.openShopState(owner);
                break;
            case R.id.open_function_item:
                ShopHomeFragment.openShopPoint(owner);
                break;
            case R.id.change_pwd_item:
                ShopHomeFragment.openSettings(owner);
                break;
            case R.id.feedback_item:
                ShopHomeFragment.openFeedback(owner);
                break;
            case R.id.shop_time_item:
                ShopHomeFragment.openShopOpenTime(owner);
                break;
            case R.id.store_info_item:
                ShopHomeFragment.openStoreInfo(owner);
                break;
            case R.id.qr_code_item:
                ShopHomeFragment.openShopQrCode(owner);
                break;
            case R.id.message_item:
                ShopHomeFragment.openMessageList(owner);
                break;
            case R.id.service_area_item:
                ShopHomeFragment.openServiceArea(owner);
                break;
            case R.id.child_account_item:
                ShopHomeFragment.openChildAccounts(owner);
                break;
            case R.id.sign_order_item:
                ShopHomeFragment.openSignOrder(owner);
                break;
            case R.id.setup_shipping_fee_item:
                ShopHomeFragment.openShippingFee(owner);
                break;
        }

    }// end onClick()


}
