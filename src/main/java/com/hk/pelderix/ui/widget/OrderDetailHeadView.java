/*
 * Fills the header of an order detail screen from an Order: buyer name, address and mobile,
 * hoped-for delivery time, buyer message, order number, evaluation, cancel reason and payment
 * method. onFinishInflate looks up every child view and registers this view as the call button's
 * click listener. bindOrder then writes to those views and keeps the order, which onClick reads to
 * dial the buyer. Pickup orders hide the address and blank the mobile number, and some rows appear
 * only for particular order_state values.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.entity.Order;

public class OrderDetailHeadView extends LinearLayout
  implements View.OnClickListener
{
  private TextView buyerAddressView;
  private TextView buyerMobileView;
  private TextView buyerNameView;
  private TextView callButton;
  private View cancelContainer;
  private TextView cancelMsgView;
  private View evaluateContainer;
  private TextView evaluateView;
  private OrderHopeTimeView hopeTimeView;
  private TextView orderMessageView;
  private Order order;
  private View orderSnContainer;
  private TextView orderSnView;
  private View paymentDivider;
  private TextView paymentHintView;
  private TextView paymentView;

  public OrderDetailHeadView(Context paramContext)
  {
    super(paramContext);
  }

  public OrderDetailHeadView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public OrderDetailHeadView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public final void bindOrder(Order paramOrder, boolean paramBoolean)
  {
    // The order is stored even when null, so onClick then finds no number to dial; a null order
    // also leaves every view as it was last bound.
    this.order = paramOrder;
    if (this.order != null)
    {
      this.buyerNameView.setText(getContext().getString(R.string.buyer_name, new Object[] { this.order.buyer_name }));
      // Pickup orders (is_pick_order above zero) hide the address, format the mobile line with an
      // empty string and make the call button unclickable; other orders restore all three.
      if (this.order.is_pick_order > 0)
      {
        this.buyerAddressView.setVisibility(View.GONE);
        this.buyerMobileView.setText(getContext().getString(R.string.buyer_mobile, new Object[] { "" }));
        this.callButton.setClickable(false);
      }
      else
      {
        this.buyerAddressView.setVisibility(View.VISIBLE);
        this.buyerAddressView.setText(getContext().getString(R.string.buyer_adress, new Object[] { this.order.buyer_address }));
        this.buyerMobileView.setText(getContext().getString(R.string.buyer_mobile, new Object[] { this.order.buyer_mobile }));
        this.callButton.setClickable(true);
      }
      // setAlwaysShow(true) makes the time view show for every order_state, though it still hides
      // itself for pickup orders.
      this.hopeTimeView.setAlwaysShow(true).bindOrder(this.order);
      if (!TextUtils.isEmpty(this.order.order_message))
      {
        this.orderMessageView.setVisibility(View.VISIBLE);
        this.orderMessageView.setText(getContext().getString(R.string.order_message, new Object[] { this.order.order_message }));
      }
      else
      {
        this.orderMessageView.setVisibility(View.GONE);
      }
      // The order number row shows only for state 40 or 0, the same two states that gate the
      // evaluation and cancel rows below.
      if ((this.order.order_state == 40) || (this.order.order_state == 0))
      {
        this.orderSnContainer.setVisibility(View.VISIBLE);
        this.orderSnView.setText(this.order.order_sn);
      }
      else
      {
        this.orderSnContainer.setVisibility(View.GONE);
      }
      // The evaluation row needs state 40 and a non-empty evaluation; otherwise both the text and
      // its container are hidden.
      if ((this.order.order_state == 40) && (!TextUtils.isEmpty(this.order.order_evaluate)))
      {
        this.evaluateView.setText(getContext().getString(R.string.order_evaluate_msg, new Object[] { this.order.order_evaluate }));
        this.evaluateView.setVisibility(View.VISIBLE);
        this.evaluateContainer.setVisibility(View.VISIBLE);
      }
      else
      {
        this.evaluateView.setVisibility(View.GONE);
        this.evaluateContainer.setVisibility(View.GONE);
      }
      // The cancel row needs state 0 and a non-empty cancel_msg; otherwise both the text and its
      // container are hidden.
      if ((this.order.order_state == 0) && (!TextUtils.isEmpty(this.order.cancel_msg)))
      {
        this.cancelMsgView.setText(getContext().getString(R.string.cancel_msg, new Object[] { this.order.cancel_msg }));
        this.cancelMsgView.setVisibility(View.VISIBLE);
        this.cancelContainer.setVisibility(View.VISIBLE);
      }
      else
      {
        this.cancelMsgView.setVisibility(View.GONE);
        this.cancelContainer.setVisibility(View.GONE);
      }
      // Matching is by substring, checked in order: a code containing "alipay" wins, then
      // "offline", and any other non-empty code shows the wxpay_app string. An empty code leaves
      // paymentView with its previous text.
      if (!TextUtils.isEmpty(this.order.payment_code))
      {
        if (this.order.payment_code.contains("alipay"))
          this.paymentView.setText(getContext().getString(R.string.online_alipay));
        else if (this.order.payment_code.contains("offline"))
          this.paymentView.setText(getContext().getString(R.string.offline));
        else
          this.paymentView.setText(getContext().getString(R.string.wxpay_app));
      }
      // The payment container is shown first, then hidden again unless the order is a pickup order
      // or its payment_code equals "offline" exactly. This exact match is stricter than the
      // contains test above, so a code such as "offline_x" shows the offline label but hides the
      // hint.
      this.paymentDivider.setVisibility(View.VISIBLE);
      if (this.order.is_pick_order > 0)
        this.paymentHintView.setText(getContext().getString(R.string.pick_order_payment_hint));
      else if ((TextUtils.isEmpty(this.order.payment_code)) || (!"offline".equals(this.order.payment_code)))
        this.paymentDivider.setVisibility(View.GONE);
      else
        this.paymentHintView.setText(getContext().getString(R.string.offline_payment_hint));
    }
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.buyer_mobile_btn:
      // A call is placed only with a non-empty mobile number and a Context that is a
      // FragmentActivity. Otherwise the click is ignored.
      if ((this.order != null) && (!TextUtils.isEmpty(this.order.buyer_mobile)))
      {
        Context localContext = getContext();
        if (localContext instanceof FragmentActivity)
          CommonUtils.callPhone((FragmentActivity)localContext, this.order.buyer_mobile);
      }
      break;
    default:
      break;
    }
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    this.buyerNameView = ((TextView)findViewById(R.id.buyer_name));
    this.buyerAddressView = ((TextView)findViewById(R.id.buyer_address_view));
    this.buyerMobileView = ((TextView)findViewById(R.id.buyer_mobile));
    this.callButton = ((TextView)findViewById(R.id.buyer_mobile_btn));
    this.hopeTimeView = ((OrderHopeTimeView)findViewById(R.id.hope_time_view));
    this.paymentView = ((TextView)findViewById(R.id.payment_view));
    this.orderMessageView = ((TextView)findViewById(R.id.order_message_view));
    // setOnClickListener also makes the button clickable; bindOrder may turn that off again for
    // pickup orders.
    this.callButton.setOnClickListener(this);
    this.orderSnContainer = findViewById(R.id.order_sn_container);
    this.orderSnView = ((TextView)findViewById(R.id.order_id));
    this.evaluateView = ((TextView)findViewById(R.id.order_evaluate_msg_view));
    this.cancelMsgView = ((TextView)findViewById(R.id.order_cancel_msg_view));
    this.paymentDivider = findViewById(R.id.payment_container);
    this.paymentHintView = ((TextView)findViewById(R.id.offline_payment_hint_view));
    this.cancelContainer = findViewById(R.id.order_cancel_container);
    this.evaluateContainer = findViewById(R.id.order_evaluate_container);
  }
}
