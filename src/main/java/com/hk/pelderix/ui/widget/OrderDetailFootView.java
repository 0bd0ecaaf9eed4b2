/*
 * Footer container for an order detail screen whose content comes entirely from its inflated
 * children; onFinishInflate runs id lookups for the order actions, amounts, cancel buttons and
 * discount checkbox.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hk.pelderix.R;

public class OrderDetailFootView extends LinearLayout
{
  public OrderDetailFootView(Context paramContext)
  {
    super(paramContext);
  }

  public OrderDetailFootView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public OrderDetailFootView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  @Override
  protected void onFinishInflate()
  {
    // The base call comes first so the inflated children are in place before the lookups below
    // run.
    super.onFinishInflate();
    findViewById(R.id.order_item_container);
    findViewById(R.id.really_amount_container);
    findViewById(R.id.really_amount_view);
    findViewById(R.id.order_item_title);
    findViewById(R.id.order_item_space);
    findViewById(R.id.take_delivery_btn);
    findViewById(R.id.buyer_cancel_order);
    findViewById(R.id.seller_cancel_order);
    findViewById(R.id.order_action_container);
    findViewById(R.id.discount_pwd_checkbox);
  }
}
