/*
 * Shows orders in two row layouts. Orders in state 40 or 0 use a compact layout with buyer,
 * amount, comment and a delete button. All other states use a fuller layout with a state label, an
 * address and two custom views bound from the whole order. Each returned view is tagged with the
 * order_state it was bound for, so on reuse getView can tell which layout it holds and inflate
 * afresh when the item needs the other one. The full layout's state label comes from displayState,
 * which the constructor either fixes or, with followOrderState, copies from each order.
 */
package com.hk.pelderix.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.Order;
import com.hk.pelderix.ui.widget.OrderCountMoneyView;
import com.hk.pelderix.ui.widget.OrderHopeTimeView;
import com.hk.pelderix.util.CommonUtils;

public final class OrderListAdapter extends BaseListAdapter<Order> {

    /**
     * State code behind the full layout's label; with followOrderState each bound order overwrites
     * it, and it keeps the last one's value.
     */
    private int displayState = 0;
    /**
     * Set only by the boolean constructor; when true, displayState starts at 0 and then tracks
     * each item.
     */
    private boolean followOrderState = false;
    private View.OnClickListener clickListener;

    /**
     * 根据订单状态变量字段展示样式
     */
    public OrderListAdapter(int displayState) {
        this.displayState = displayState;
    }

    /**
     * 根据订单状态样式适配显示
     */
    public OrderListAdapter(boolean followOrderState) {
        this.followOrderState = followOrderState;
    }

    public final void removeItem(int position) {
        // Removes the entry from the inherited items and refreshes; position must be valid for
        // that list.
        items.remove(position);
        notifyDataSetChanged();
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        final Order item = getItem(position);

        // States 40 and 0 share the simple layout; every other state uses item_order.
        if (item.order_state == 40 || item.order_state == 0) {
            OrderSimpleHolder holder;
            // the recycled view must come from the same layout
            if (view == null || (((Integer) view.getTag(R.id.listview_state)) != 40
                    && ((Integer) view.getTag(R.id.listview_state)) != 0)) {
                // Example: a reused view tagged 20 meets an item in state 40; 20 is neither 40 nor
                // 0, so a fresh simple row is inflated.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_simple,
                        parent, false);
                holder = new OrderSimpleHolder();
                holder.orderNumberText = (TextView) view.findViewById(R.id.txt_order_number);
                holder.buyerNameText = (TextView) view.findViewById(R.id.txt_buyer_name);
                holder.typeText = (TextView) view.findViewById(R.id.txt_order_type);
                holder.timeText = (TextView) view.findViewById(R.id.txt_order_time);
                holder.amountText = (TextView) view.findViewById(R.id.txt_amount);
                holder.commentLayout = view.findViewById(R.id.layout_comment);
                holder.commentText = (TextView) view.findViewById(R.id.txt_comment);
                holder.commentStateText = (TextView) view.findViewById(R.id.txt_comment_append_state);
                holder.deleteButton = (TextView) view.findViewById(R.id.btn_delete_order);

                view.setTag(holder);
            } else {
                holder = (OrderSimpleHolder) view.getTag();
            }
            // Both branches set this tag after choosing the layout, so every view this method
            // returns carries the value the reuse checks unbox.
            view.setTag(R.id.listview_state, item.order_state);
            holder.buyerNameText.setText(item.buyer_name);
            holder.orderNumberText.setText(item.order_sn);

            // add_time is read as a numeric string; empty gives 0, and a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            holder.timeText.setText(MyApplication.getInstance().getApplicationContext()
                    .getString(R.string.order_time_format,
                            CommonUtils.formatTime(!TextUtils.isEmpty(item.add_time) ? Long.parseLong(item.add_time)
                                    : 0L,
                                    "yyyy-MM-dd HH:mm")));

            // Made visible first because a reused row may have been hidden. A pickup order wins,
            // then offline payment, then goods_type 0 as online; anything else hides the label.
            holder.typeText.setVisibility(View.VISIBLE);
            if (item.is_pick_order > 0) {
                holder.typeText.setText(R.string.order_type_validate_peisong);
            } else if (!TextUtils.isEmpty(item.payment_code) && "offline".equals(item.payment_code)) {
                holder.typeText.setText(R.string.payment_code_offline);
            } else if (item.goods_type == 0) {
                holder.typeText.setText(R.string.payment_code_online);
            } else {
                holder.typeText.setVisibility(View.GONE);
            }

            // order_amount is boxed as a Double for the format string.
            holder.amountText.setText(parent.getContext().getString(R.string.price_format, Double.valueOf(item.order_amount)));
            // goods_type 0 shows the comment text itself when there is one; other types show only
            // an evaluated or not-yet-evaluated label.
            if (item.goods_type == 0) {
                // 展示评价信息
                if (!TextUtils.isEmpty(item.order_evaluate)) {
                    holder.commentLayout.setVisibility(View.VISIBLE);
                    holder.commentText.setText(item.order_evaluate);
                } else {
                    holder.commentLayout.setVisibility(View.GONE);
                }
                holder.commentStateText.setVisibility(View.GONE);
            } else {
                holder.commentLayout.setVisibility(View.GONE);
                holder.commentStateText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.order_evaluate)) {
                    holder.commentStateText.setText(R.string.school_order_evaluated);
                } else {
                    holder.commentStateText.setText(R.string.school_order_evaluate);
                }
            }
            // This overrides the visibility set just above. State 0 always hides the label, and
            // state 40 shows it except for goods_type 0.
            holder.commentStateText.setVisibility(item.order_state == 0 || item.goods_type == 0 ? View.GONE : View.VISIBLE);
            // The delete button carries position and order_id under their own tags and calls
            // clickListener directly, not the adapter; while clickListener is null the button gets
            // no listener.
            holder.deleteButton.setTag(R.id.tag_holder, position);
            holder.deleteButton.setTag(R.id.tag_data, item.order_id);
            holder.deleteButton.setOnClickListener(clickListener);
        } else {
            OrderHolder holder;
            // the recycled view must come from the same layout
            if (view == null || ((Integer) view.getTag(R.id.listview_state)) == 40
                    || ((Integer) view.getTag(R.id.listview_state)) == 0) {
                // Inflates when the reused view was bound for state 40 or 0, because it then holds
                // the simple layout.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
                holder = new OrderHolder();
                holder.followStateText = (TextView) view.findViewById(R.id.txt_order_number);
                holder.stateText = (TextView) view.findViewById(R.id.txt_order_state);
                holder.timeText = (TextView) view.findViewById(R.id.txt_order_add_time);
                holder.typeText = (TextView) view.findViewById(R.id.txt_payment_type);
                holder.addressText = (TextView) view.findViewById(R.id.txt_address);
                holder.countMoneyView = (OrderCountMoneyView) view.findViewById(R.id.count_money_view);
                holder.hopeTimeView = (OrderHopeTimeView) view.findViewById(R.id.time_view);

                view.setTag(holder);
            } else {
                holder = (OrderHolder) view.getTag();
            }
            view.setTag(R.id.listview_state, item.order_state);
            // With followOrderState the label follows this order's own state; otherwise the
            // constructor's value applies to every row.
            if (followOrderState) {
                displayState = item.order_state;
            }

            // A sort_num above 0 goes into follow_order_state as its format argument, so 3 fills
            // the text with 3; 0 or less hides the text.
            if (item.sort_num > 0) {
                holder.followStateText.setText(parent.getContext().getString(R.string.follow_order_state,
                        item.sort_num));
                holder.followStateText.setVisibility(View.VISIBLE);
            } else {
                holder.followStateText.setVisibility(View.GONE);
            }

            final TextView txtState = holder.stateText;
            final int state = item.is_pick_order;
            String orderState = null;
            // Only 20, 30 and 35 set the label; any other value leaves whatever text the layout or
            // an earlier bind of this view put there. With 35, an is_pick_order of 1 selects
            // order_self_fetch and 0 selects order_finished.
            switch (displayState) {
                case 20:
                    orderState = MyApplication.getInstance().getApplicationContext().getString(R.string.order_sending);
                    txtState.setText(orderState);
                    break;
                case 30:
                    orderState = MyApplication.getInstance().getApplicationContext().getString(R.string.order_already_send);
                    txtState.setText(orderState);
                    break;
                case 35:
                    if (state > 0) {
                        orderState = MyApplication.getInstance().getApplicationContext().getString(R.string.order_self_fetch);
                    } else {
                        orderState = MyApplication.getInstance().getApplicationContext().getString(R.string.order_finished);
                    }
                    txtState.setText(orderState);
                    break;
                default:
                    break;
            }

            // Uses formatTimestamp here rather than the fixed pattern of the simple layout; empty
            // add_time still gives 0.
            holder.timeText.setText(MyApplication.getInstance().getApplicationContext()
                    .getString(R.string.order_time_format,
                            CommonUtils.formatTimestamp(!TextUtils.isEmpty(item.add_time) ? Long
                                    .parseLong(item.add_time) : 0L)));

            // Same order of checks as the simple layout, but with no online case: anything that is
            // neither pickup nor offline hides the label.
            holder.typeText.setVisibility(View.VISIBLE);
            if (item.is_pick_order > 0) {
                holder.typeText.setText(R.string.order_type_validate_peisong);
            } else if (!TextUtils.isEmpty(item.payment_code)
                    && "offline".equals(item.payment_code)) {
                holder.typeText.setText(R.string.payment_code_offline);
            } else {
                holder.typeText.setVisibility(View.GONE);
            }

            // The money view and the hope-time view each bind from the whole order.
            holder.countMoneyView.bindOrder(item);

            if (item.is_pick_order > 0) {// 自提则不显示地址
                holder.addressText.setVisibility(View.GONE);
            } else {
                holder.addressText.setVisibility(View.VISIBLE);
                holder.addressText.setText(MyApplication.getInstance().getApplicationContext()
                        .getString(R.string.order_address_format, item.buyer_address));
            }
            holder.hopeTimeView.bindOrder(item);
        }
        return view;
    }
}
