/*
 * Countdown panel for an order detail screen that listens for the system's once-a-minute time tick
 * broadcast while it is attached to a window. The receiver is registered in onAttachedToWindow and
 * unregistered in onDetachedFromWindow, so the two calls must stay paired, because unregistering a
 * receiver that was never registered throws. onFinishInflate looks up the icon, the day, hour,
 * minute and second fields, the label, the container and the text view.
 */
package com.hk.pelderix.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;

public class OrderDetailRemainTimeView extends LinearLayout
{
  private ImageView statusIcon;
  private TextView dayText;
  private TextView hourText;
  private TextView minuteText;
  private TextView secondText;
  private TextView labelText;
  private LinearLayout timeContainer;
  private TextView remainText;
  /**
   * A single receiver instance, built with this view, is used for both registering and
   * unregistering, since Android matches receivers by identity.
   */
  private final BroadcastReceiver timeTickReceiver = new TimeTickReceiver(
    this);

  public OrderDetailRemainTimeView(Context paramContext)
  {
    super(paramContext);
  }

  public OrderDetailRemainTimeView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public OrderDetailRemainTimeView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    IntentFilter localIntentFilter = new IntentFilter();
    // TIME_TICK is sent once a minute and reaches only receivers registered in code, not ones
    // declared in the manifest.
    localIntentFilter.addAction("android.intent.action.TIME_TICK");
    getContext().registerReceiver(this.timeTickReceiver, localIntentFilter);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    getContext().unregisterReceiver(this.timeTickReceiver);
  }

  @Override
  protected void onFinishInflate()
  {
	 Log.d("remaintime","onFinishInflate");
    super.onFinishInflate();
    this.statusIcon = ((ImageView)findViewById(R.id.order_time_img));
    this.dayText = ((TextView)findViewById(R.id.order_time_day));
    this.hourText = ((TextView)findViewById(R.id.order_time_hour));
    this.minuteText = ((TextView)findViewById(R.id.order_time_min));
    this.secondText = ((TextView)findViewById(R.id.order_time_sec));
    this.labelText = ((TextView)findViewById(R.id.order_time_label));
    this.timeContainer = ((LinearLayout)findViewById(R.id.order_time_content));
    this.remainText = ((TextView)findViewById(R.id.order_time_text));
  }
}
