/*
 * Fills HomeFragment from the home dashboard response. onStart shows the fragment's loading dialog
 * and sets loadingData, which loadData checks to skip repeat requests; onFinish and onCancel
 * dismiss the dialog and clear the flag. onSuccess parses HomeData and, when isSuccess accepts it,
 * writes balances, income, order counts, distribution figures, up to three rich goods, the notice
 * banner, the rebate amount and the store click count into fragment.views.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.HomeData;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

final class HomeDataCallback extends ApiCallback {
    private HomeFragment fragment;

    HomeDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        fragment.loadingDialog5.dismiss();
        fragment.loadingData = false;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        super.onSuccess(i, headers, bytes);
        HomeData response = JsonParser.getInstance().parse(bytes, HomeData.class);
        if (isSuccess(response, fragment.getActivity())) {
            HomeData.DatasEntity data = response.data;
            // A missing data block leaves the earlier values on screen; onFinish still clears the
            // loading state.
            if (data == null) {
                Logger.debug(fragment.getLogTag(), "data is null");
                return;
            }
            fragment.views.predepositText.setText(CommonUtils.formatDecimal(data.predeposit, 2));
            fragment.views.allAmountText.setText(fragment.getString(R.string.alarm_history_amount,
                    CommonUtils.formatDecimal(data.all_amount, 2)));
            fragment.views.todayIncomeText.setText(CommonUtils.formatDecimal(data.today_amount, 2));
            // Also kept on the fragment, because the today-orders button passes it to
            // TodayOrdersActivity once it is not negative.
            fragment.todayOrderNum = data.today_order_num;
            fragment.views.todayOrderNumText.setText(String.valueOf(fragment.todayOrderNum));

            fragment.views.allDistributionText.setText(fragment.getString(R.string.allDistributionAmount,
                    CommonUtils.formatDecimal(data.all_distribution_amount, 2)));
            fragment.views.allDistributionText.setVisibility(View.VISIBLE);
            fragment.views.todayDistributionAmountText.setText(fragment.getString(R.string.allDistributionAmount,
                    CommonUtils.formatDecimal(data.today_distribution_amount, 2)));
            fragment.views.todayAmountText.setText(fragment.getString(R.string.orderCount, String.valueOf(data
                    .today_distribution_order_num)));
            // A null list leaves the rich goods views as they were; a non-null list, even an empty
            // one, shows both the button and the container.
            if (data.rich_goods != null) {
                fragment.views.richProductButton.setVisibility(View.VISIBLE);
                fragment.views.richGoodsContainer.setVisibility(View.VISIBLE);
                // Clears the tail of the response list in place, so that only the first three
                // goods are shown.
                if (data.rich_goods.size() > 3) {
                    data.rich_goods.subList(3, data.rich_goods.size()).clear();
                }
                // Old item views are removed first so that repeated loads do not stack items.
                fragment.views.richGoodsContainer.removeAllViews();
                for (int index = 0; index < data.rich_goods.size(); index++) {
                    HomeData.DatasEntity.RichGoodsEntity goods = data.rich_goods.get(index);
                    // The container is passed as the parent to inflate with its layout params, but
                    // the view is attached by the explicit addView below.
                    View goodsView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_rich_items,
                            fragment.views.richGoodsContainer, false);
                    fragment.views.richGoodsContainer.addView(goodsView);
                    ImageView goodsImage = (ImageView) goodsView.findViewById(R.id.goods_image);
                    TextView goodsName = (TextView) goodsView.findViewById(R.id.goods_name);
                    TextView goodsPrice = (TextView) goodsView.findViewById(R.id.goods_price);
                    CommonUtils.loadImage(goodsImage, goods.goods_image);
                    goodsName.setText(goods.goods_name);
                    goodsPrice.setText(fragment.getString(R.string.items_price, CommonUtils.formatDecimal(
                            goods.goods_price, 2)));

                    // A single listener bound to this item's goods serves both the image and the
                    // whole row.
                    RichGoodsClickListener listener = new RichGoodsClickListener(fragment, goods);
                    goodsImage.setOnClickListener(listener);
                    goodsView.setOnClickListener(listener);
                    // An 8dp-wide, 1px-high Space goes between items but not after the last one,
                    // so three goods give three item views and two spacers.
                    if (index < data.rich_goods.size() - 1) {
                        Space space = new Space(fragment.getActivity());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                CommonUtils.dpToPx(fragment.getActivity(), 8),
                                1);
                        fragment.views.richGoodsContainer.addView(
                                space,
                                lp);
                    }
                }
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment
                    .getActivity());
            // This value is the notice text that HomeFragment saves when its close button is
            // tapped, so a closed notice stays hidden until the server sends a different one.
            String latestReadNotice =
                    preferences.getString("latest_read_notice", "");
            // Empty text and the literal string "null" both count as no notice.
            if (!TextUtils.isEmpty(data.last_notice) && !"null".equals(data.last_notice)
                    && !data.last_notice.equals(latestReadNotice)) {
                fragment.views.noticeView.setVisibility(View.VISIBLE);
                fragment.views.noticeText.setText(data.last_notice);
            } else {
                fragment.views.noticeView.setVisibility(View.GONE);
            }

            fragment.views.rebateAmountText.setText(CommonUtils.formatDecimal(
                    data.rebate_amount, 2));
            // Shows "0" when the click count object is missing.
            fragment.views.storeClickCountText
                    .setText(data.store_click_count != null ? data.store_click_count.click_count : "0");
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Does the same cleanup as onCancel, so the loading state is cleared whichever of the two
        // runs.
        fragment.loadingDialog5.dismiss();
        fragment.loadingData = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set when the request starts; HomeFragment.loadData skips new requests while it is true.
        fragment.loadingDialog5.show();
        fragment.loadingData = true;
    }
}
