/*
 * Shows when the buyer hopes to receive an order, with an icon for quick delivery, and hides
 * itself when there is nothing to show. bindOrder decides visibility from the order and then
 * formats hope_time against the current date. setAlwaysShow is chainable and must be called before
 * bindOrder to take effect. onFinishInflate must already have run so that both child views exist.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Order;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OrderHopeTimeView extends LinearLayout
{
  private boolean alwaysShow;
  private TextView hopeTimeText;
  private ImageView quickIcon;
  private Order order;

  public OrderHopeTimeView(Context paramContext)
  {
    super(paramContext);
  }

  public OrderHopeTimeView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public OrderHopeTimeView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public final OrderHopeTimeView setAlwaysShow(boolean paramBoolean)
  {
    this.alwaysShow = paramBoolean;
    return this;
  }

  public final void bindOrder(Order paramOrder)
  {
    this.order = paramOrder;
    if (this.order == null)
    {
      setVisibility(View.GONE);
      return;
    }
    // Unless alwaysShow is set, only order states 30 and 35 show the time; pickup orders are
    // hidden in every case.
    if ((!this.alwaysShow) && (this.order.order_state != 30) && (this.order.order_state != 35))
    {
      setVisibility(View.GONE);
      return;
    }
    if (this.order.is_pick_order > 0)
    {
      setVisibility(View.GONE);
      return;
    }
    int yearnow;
    // is_get_quickly is a string; a non-empty value that isn't a number makes parseInt throw
    // NumberFormatException.
    if((!TextUtils.isEmpty(this.order.is_get_quickly))&&(Integer.parseInt(this.order.is_get_quickly)==1)&&(this.order.is_pick_order == 0)){//0 代表送货上门的
    	 quickIcon.setVisibility(View.VISIBLE);
    }else{
    	 quickIcon.setVisibility(View.GONE);
    }
    // hope_time is in seconds and is scaled to milliseconds; the 1000L literal makes the
    // multiplication run in long arithmetic.
    long hopeTime = this.order.hope_time * 1000L;
    Calendar localCalendarnow = Calendar.getInstance();
     // Calendar fields 6 and 1 are DAY_OF_YEAR and YEAR; today's values are read before the same
     // calendar is moved to the hope time.
     int daynow = localCalendarnow.get(6);
     yearnow = localCalendarnow.get(1);
     Date hope = new Date(hopeTime);
     localCalendarnow.setTime(hope);
     // A different year shows the full date; the same day of this year shows only hours and
     // minutes through str_hope_time, for example 14:30 today gives "14:30"; any other day this
     // year shows month, day and time.
     if(yearnow!=localCalendarnow.get(1)){
    	 String hopedate = new SimpleDateFormat("yyyy-M-dd HH:mm").format(Long.valueOf(hopeTime));
    	 hopeTimeText.setText(getResources().getString(R.string.hope_time, new Object[] { hopedate }));
     }else{
	     if(daynow==localCalendarnow.get(6)){
	    	 String hopedate2 = new SimpleDateFormat("HH:mm").format(Long.valueOf(hopeTime));
	    	 hopeTimeText.setText(getResources().getString(R.string.str_hope_time, new Object[] { hopedate2 }));
	     }else{
	    	 String hopedate = new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(hopeTime));
	    	 hopeTimeText.setText(getResources().getString(R.string.hope_time, new Object[] { hopedate }));
	     }
     }

    setVisibility(View.VISIBLE);
    invalidate();
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    this.quickIcon = ((ImageView)findViewById(R.id.order_time_img));
    this.hopeTimeText = ((TextView)findViewById(R.id.order_time_day));
  }
}
