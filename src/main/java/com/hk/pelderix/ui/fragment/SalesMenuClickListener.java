package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.activity.ChangeShopStateActivity;
import com.hk.pelderix.ui.activity.ChildAccountListActivity;
import com.hk.pelderix.ui.activity.FeedBackActivity;
import com.hk.pelderix.ui.activity.MessageListActivity;
import com.hk.pelderix.ui.activity.SetShippingFeeActivity;
import com.hk.pelderix.ui.activity.SettingsActivity;
import com.hk.pelderix.ui.activity.ShopOpenTimeChangeActivity;
import com.hk.pelderix.ui.activity.ShopPointActivity;
import com.hk.pelderix.ui.activity.ShopQrCodeActivity;
import com.hk.pelderix.ui.activity.SignOrderActivity;
import com.hk.pelderix.ui.activity.StoreInfoActivity;
import com.hk.pelderix.ui.activity.StorePicturesActivity;
import com.hk.pelderix.ui.activity.WebActivity;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles every menu row on SalesFragment and picks the action by the tapped view's id. Most
 * branches start another activity and read the owner's centerData at click time, so they always
 * use the latest load. Some branches return at once when no data has loaded; others still open
 * their screen but without the data extras. The share branch is asynchronous: it loads the store
 * logo, builds a QR bitmap from store_share_url, and then shows a dialog whose buttons hand that
 * bitmap to the share and save listeners.
 */
final class SalesMenuClickListener implements View.OnClickListener {
    private SalesFragment owner;


    SalesMenuClickListener(SalesFragment fragment) {
        this.owner = fragment;
    }


    @Override
    public final void onClick(View view) {
        // Shared by the branches that need extras; each branch assigns it before use.
        Intent intent;
        switch (view.getId()) {
            case R.id.open_time_layout:
                // Without loaded data the tap does nothing, because the open and close times come
                // from ship_time.
                if (owner.centerData == null || owner.centerData.data == null) {
                    return;
                }// end if

                String shipTime = owner.centerData.data.ship_time;
                String openTime = null;
                String closeTime = null;
                // The pattern needs two H:M times of one or two digits joined by a hyphen; for
                // example, "09:00-21:30" gives openTime "09:00" and closeTime "21:30".
                Pattern pattern = Pattern.compile("(\\d{1,2}:\\d{1,2})-(\\d{1,2}:\\d{1,2})");
                Matcher matcher = pattern.matcher(shipTime);
                // find looks for the first match anywhere in the string, so text around the range
                // is allowed; if nothing matches, both extras are sent as null.
                if (matcher.find()) {
                    // This pattern always has two groups, so the check passes whenever find
                    // succeeds.
                    int count = matcher.groupCount();
                    if (count >= 2) {
                        openTime = matcher.group(1);
                        closeTime = matcher.group(2);
                    }
                }

                intent = new Intent(owner.getActivity(), ShopOpenTimeChangeActivity.class);
                intent.putExtra("EXTRA_OPEN_TIME", openTime);
                intent.putExtra("EXTRA_CLOSE_TIME", closeTime);

                owner.startActivity(intent);
                break;
            case R.id.state_layout:
                // Both the state and member id come from loaded data, so the tap does nothing
                // until the data arrives.
                if (owner.centerData != null && owner.centerData.data != null) {
                    intent = new Intent(owner.getActivity(), ChangeShopStateActivity.class);
                    intent.putExtra("EXTRA_STATE", owner.centerData.data.open_state);
                    intent.putExtra("EXTRA_SHOP_ID", owner.centerData.data.member_id);
                    owner.startActivity(intent);
                }
                break;
            case R.id.store_info_item:
                intent = new Intent(owner.getActivity(), StoreInfoActivity.class);
                // centerData is passed without a null check here, so before the first load the
                // extra is null.
                intent.putExtra("EXTRA_STORE_INFO", owner.centerData);
                owner.startActivity(intent);
                break;
            case R.id.order_feedback_layout:
                owner.startActivity(new Intent(owner.getActivity(), FeedBackActivity.class));
                break;
            case R.id.shop_point_layout:
                owner.startActivity(new Intent(owner.getActivity(), ShopPointActivity.class));
                break;
            case R.id.settings_item:
                owner.startActivity(new Intent(owner.getActivity(), SettingsActivity.class));
                break;
            case R.id.message_item:
                owner.startActivity(new Intent(owner.getActivity(), MessageListActivity.class));
                break;
            case R.id.sign_order_item:
                owner.startActivity(new Intent(owner.getActivity(), SignOrderActivity.class));
                break;
            case R.id.shipping_fee:
                // The shipping-fee screen opens even without data; the three extras are added only
                // once data has loaded.
                intent = new Intent(owner.getActivity(), SetShippingFeeActivity.class);
                if (owner.centerData != null && owner.centerData.data != null) {
                    intent.putExtra("EXTRA_SHIPPING_FEE", owner.centerData.data.store_carriage);
                    intent.putExtra("EXTRA_FREE_MIN_AMOUNT", owner.centerData.data.store_free_carriage_leave);
                    intent.putExtra("EXTRA_START_FREE", owner.centerData.data.start_free);
                }// end if

                owner.startActivity(intent);
                break;
            case R.id.share_item:
                // Both the QR content and the logo come from data, so the share dialog cannot be
                // built before a load.
                if (owner.centerData == null || owner.centerData.data == null) {
                    return;
                }// end if

                //弹出自定义窗口
                final View customDialog = LayoutInflater.from(owner.getContext()).inflate(R.layout.dialog_qr_code, null);
                // The dialog view is inflated before the image load so the callback below can fill
                // and show it; it is final for that reason.
                final ImageView qrCodeView = (ImageView) customDialog.findViewById(R.id.qr_code);

                // The logo is loaded in the background, then the QR bitmap is built from
                // store_share_url. If no bitmap comes back, no dialog is shown.
                ImageLoader.getInstance().loadImage(owner.centerData.data.store_logo, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View loadedView, FailReason failReason) {
                        // A failed logo load still produces a QR code, because it calls
                        // onLoadingComplete with a null logo.
                        onLoadingComplete(imageUri, loadedView, null);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {
                        // The load finishes later, so the fragment may have paused or its data may
                        // have changed by then; in those cases no dialog is shown.
                        if (!owner.isResumed() || owner.centerData == null || owner.centerData.data == null) {
                            return;
                        }// end if

                        // The share URL is read again here rather than captured, so the QR code
                        // uses whatever data is current when the load finishes.
                        Bitmap bitmap = CommonUtils.createQrCode(owner.getActivity(), owner.centerData.data.store_share_url,
                                loadedImage);

                        if (bitmap != null) {
                            qrCodeView.setImageBitmap(bitmap);
                        } else
                            return;

                        // The three buttons are looked up in the inflated dialog view and all
                        // receive the same QR bitmap.
                        LinearLayout saveDialog = (LinearLayout) customDialog.findViewById(R.id.save_dialog);
                        LinearLayout shareCircle = (LinearLayout) customDialog.findViewById(R.id.share_circle);
                        LinearLayout saveImage = (LinearLayout) customDialog.findViewById(R.id.save_image);

                        // The share text is a fixed prefix followed by the store name.
                        String shareContent = "\u5411\u60a8\u63a8\u8350\u4e86\u4e00\u5bb6\u5e97\u94fa\uff1a" + owner.centerData.data.store_name;
                        shareCircle.setOnClickListener(new ShareClickListener(owner, shareContent, bitmap));
                        saveDialog.setOnClickListener(new SaveQrCodeClickListener(owner, bitmap));
                        saveImage.setOnClickListener(new SaveImageClickListener(owner, bitmap));

                        // The dialog has no title or standard buttons, only a close button and the
                        // custom view; it is shown on the fragment's manager with the class's
                        // simple name as its tag.
                        new MessageDialogBuilder()
                                .setShowTitle(false)
                                .setButtonsVisible(false)
                                .setCloseButtonVisible(true)
                                .setCustomView(customDialog)
                                .build()
                                .show(owner.getFragmentManager(), owner.getClass().getSimpleName());
                    }
                });

                break;
            case R.id.child_account_item:
                owner.startActivity(new Intent(owner.getActivity(), ChildAccountListActivity.class));
                break;
            case R.id.qr_code:
                // The pay QR screen opens only with loaded data; it receives the pay QR URL, store
                // name, logo and a code_flag of 1.
                if (owner.centerData != null && owner.centerData.data != null) {
                    intent = new Intent(owner.getActivity(), ShopQrCodeActivity.class);
                    intent.putExtra("code_flag", 1);
                    intent.putExtra("EXTRA_SHOP_PAY_URL", owner.centerData.data.pay_qrcode);
                    intent.putExtra("EXTRA_SHOP_NAME", owner.centerData.data.store_name);
                    intent.putExtra("EXTRA_SHOP_LOGO", owner.centerData.data.store_logo);
                    owner.startActivity(intent);
                }
                break;
            case R.id.no_preview_item:
                // Without data the tap does nothing, because the page address comes from
                // store_url.
                if (owner.centerData == null || owner.centerData.data == null) {
                    return;
                }// end if

                intent = new Intent(owner.getActivity(), WebActivity.class);
                intent.putExtra("EXTRA_TITLE", owner.getString(R.string.no_preview));
                // the assembled preview link is not used; the page opened is store_url
                StringBuilder sb = new StringBuilder("http://shop.example/qa/wapddg/dev/view/main.html?v=42da034#/view/market/market?store_id=");
                sb.append(owner.centerData.data.store_id);
                sb.append("&personalStore=1&token=1234567890");
                // The WebActivity receives store_url as its address and the no_preview string as
                // its title.
                intent.putExtra("EXTRA_URL", owner.centerData.data.store_url);
                owner.startActivity(intent);
                break;
            case R.id.share_link_item:
                // Empty data is handled inside copyShareUrl, so this case needs no check of its
                // own.
                owner.copyShareUrl();
                break;
            case R.id.store_poster_item:
                // The poster screen needs the share URL, the store name and the list of poster
                // URLs, so it opens only with loaded data.
                if (owner.centerData == null || owner.centerData.data == null) {
                    return;
                }// end if

                intent = new Intent(owner.getActivity(), StorePicturesActivity.class);
                intent.putExtra("EXTRA_SHOP_URL", owner.centerData.data.store_share_url);
                intent.putExtra("EXTRA_SHOP_NAME", owner.centerData.data.store_name);
                intent.putStringArrayListExtra("EXTRA_POSTER_URL", owner.centerData.data.poster_url);
                owner.startActivity(intent);
                break;
        }

    }// end onClick()


}
