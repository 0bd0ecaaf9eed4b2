/*
 * Shows an order's goods count, shipping fee, special price and total amount, and hides two rows
 * for pickup orders. onFinishInflate must run first to look up the child views that bindOrder
 * writes to. Each money value is formatted through the str_double resource using the application
 * context.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.Order;

public class OrderCountMoneyView extends LinearLayout
{
  private TextView amountView;
  private View deliveryView;
  private TextView goodsNumView;
  private View pickupView;
  private TextView shippingFeeView;
  private TextView specialPriceView;

  public OrderCountMoneyView(Context paramContext)
  {
    super(paramContext);
  }

  public OrderCountMoneyView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public OrderCountMoneyView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public final void bindOrder(Order paramOrder)
  {
    // A null order leaves every row showing whatever it showed before.
    if (paramOrder == null)
      return;
    // Any positive is_pick_order marks a pickup order and hides the delivery row and the view
    // found under order_goods_num_view_hint; zero or a negative value shows them again, so
    // rebinding a reused view restores both rows.
    if (paramOrder.is_pick_order > 0)
    {
      this.deliveryView.setVisibility(View.GONE);
      this.pickupView.setVisibility(View.GONE);
    }
    else
    {
      this.deliveryView.setVisibility(View.VISIBLE);
      this.pickupView.setVisibility(View.VISIBLE);
    }
    this.goodsNumView.setText(String.valueOf(paramOrder.goods_num));
    // The fee is boxed as a Double to match the str_double format argument; the string comes from
    // the application context rather than this view's context.
    this.shippingFeeView.setText(MyApplication.getInstance().getApplicationContext()
      .getString(R.string.str_double, Double.valueOf(paramOrder.shipping_fee)));
    this.specialPriceView.setText(MyApplication.getInstance().getApplicationContext()
      .getString(R.string.str_double, Double.valueOf(paramOrder.special_price)));
    this.amountView.setText(MyApplication.getInstance().getApplicationContext()
      .getString(R.string.str_double, Double.valueOf(paramOrder.order_amount)));
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    this.goodsNumView = ((TextView)findViewById(R.id.order_goods_num_view));
    this.deliveryView = findViewById(R.id.delivery_count_money_view);
    this.pickupView = findViewById(R.id.order_goods_num_view_hint);
    this.shippingFeeView = ((TextView)findViewById(R.id.order_shipping_fee_view));
    this.specialPriceView = ((TextView)findViewById(R.id.order_special_price_view));
    this.amountView = ((TextView)findViewById(R.id.order_amount_view));
  }
}
