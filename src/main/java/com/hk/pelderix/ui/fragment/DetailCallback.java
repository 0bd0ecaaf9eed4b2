/*
 * Turns the self-pick order detail response into views on SelfPickDetailFragment. The bytes are
 * decoded and parsed into SelfPickDetailEntity. After the activity and data checks, one goods row
 * is inflated per ordered item, and the order's state, id, time and buyer phone go into the header
 * texts. An optional shipping row and one row per delivery record are then added to
 * deliverContainer, and the contact button is bound last. Rows are only appended, so each
 * successful call adds another set of rows to the containers.
 */
package com.hk.pelderix.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SelfPickDetailEntity;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

/**
 * 获取自提详情的回调
 */
final class DetailCallback extends ApiCallback {
    private SelfPickDetailFragment fragment;

    DetailCallback(SelfPickDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        // The parse result may be null, which the check further down handles.
        String result = CommonUtils.bytesToString(response);
        SelfPickDetailEntity entity = JsonParser.getInstance().parse(result,
                SelfPickDetailEntity.class);

        // Logging runs before the activity check, so the response is logged even when the fragment
        // is detached.
        Logger.debug(getTag(),
                "result = " + entity);
        // fragment 的生命周期的原因，activity 可能为空
        if (fragment.getActivity() == null) {
            Logger.debug(fragment.getLogTag(),
                    "activity has been destroyed");
            // Returns before any view work, because the inflation, getString and resource lookups
            // below need an attached activity.
            return;
        }
        // With a null parse result or no data, the method stops and no views change. The code
        // below expects extend_order_goods, order and deliver_info to be present.
        if (entity == null || entity.data == null) {
            return;
        }
        // 自提商品循环
        for (SelfPickDetailEntity.DataEntity.ExtendOrderGoodsEntity goods : entity.data.extend_order_goods) {
            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            // Inflated with a null parent, so the root's XML layout params are dropped and addView
            // gives the row the container's default params.
            View v = inflater.inflate(R.layout.partial_selfpick_detail_goods, null);
            TextView goodsNameText = (TextView) v.findViewById(R.id.goods_name);
            TextView goodsPayPriceText = (TextView) v
                    .findViewById(R.id.goods_pay_price);
            TextView goodsNumText = (TextView) v.findViewById(R.id.goods_num);
            ImageView goodsImage = (ImageView) v.findViewById(R.id.goods_image);

            goodsNameText.setText(goods.goods_name);
            // The amount and quantity strings are format strings that take the price and the count
            // as their argument.
            goodsPayPriceText.setText(fragment.getString(R.string.amount, goods.goods_pay_price));
            goodsNumText.setText(fragment.getString(R.string.quantity, goods.goods_num));
            CommonUtils.loadImage(goodsImage, goods.goods_image);

            fragment.goodsContainer.addView(v);

        }

        // The numeric order_state is mapped to display text by CommonUtils before it is formatted
        // into the status line.
        String orderState = CommonUtils.getOrderStateText(entity.data.order.order_state);
        fragment.statusText.setText(fragment.getString(R.string.text_order_state, orderState));
        fragment.orderIdText.setText(fragment.getString(R.string.order_id, entity.data.order.order_id));
        fragment.addTimeText.setText(fragment.getString(R.string.add_time, entity.data.order.add_time));
        fragment.buyerMobileText.setText(fragment.getString(R.string.buyer_mobile, entity.data.order.buyer_mobile));


        // The header row reuses the delivery item layout: the carrier name goes in the context
        // slot and the shipping code in the time slot.
        LayoutInflater inflater_header = LayoutInflater.from(fragment.getContext());
        View v_header = inflater_header.inflate(R.layout.partial_selfpick_detail_deliver_item, null);
        TextView contextText_h = (TextView) v_header.findViewById(R.id.context);
        TextView timeText_h = (TextView) v_header.findViewById(R.id.time);

        String s = entity.data.order.shipping_name;
        // The header is skipped when shipping_name is empty or the literal text "null". For
        // example, shipping_name "null" adds no header, and the delivery rows then start the list.
        if (!(("null".equals(s)) || TextUtils.isEmpty(s))) {
            contextText_h.setText(entity.data.order.shipping_name);
            timeText_h.setText(entity.data.order.shipping_code);
            fragment.deliverContainer.addView(v_header);
        }
        // 物流信息。
        int i = 0;
        // Each delivery record becomes one row after the optional header, in the order the
        // response lists them.
        for (SelfPickDetailEntity.DataEntity.OrderEntity.DeliverInfoEntity delivery : entity.data.order.deliver_info) {
            LayoutInflater inflater2 = LayoutInflater.from(fragment.getContext());
            View v2 = inflater2.inflate(R.layout.partial_selfpick_detail_deliver_item, null);
            TextView contextText = (TextView) v2
                    .findViewById(R.id.context);
            TextView timeText = (TextView) v2.findViewById(R.id.time);

            contextText.setText(delivery.context);
            timeText.setText(delivery.time);

            fragment.deliverContainer.addView(v2);

            // Only the first delivery record is colored red; the header row is not counted. For
            // example, three records give one red row and two default rows.
            if (i == 0) {
                contextText.setTextColor(fragment.getActivity().getResources().getColor(
                        R.color.red));
                timeText.setTextColor(fragment.getActivity().getResources().getColor(
                        R.color.red));
            }
            i++;
        }

        // The listener is bound only after a successful load, so before that this code sets no
        // click action on the button.
        fragment.contactButton.setOnClickListener(new ContactClickListener(fragment, entity));


    }

    @Override
    public final void onError() {
        super.onError();
    }
}
