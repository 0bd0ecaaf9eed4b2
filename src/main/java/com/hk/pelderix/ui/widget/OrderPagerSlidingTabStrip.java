package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.hk.pelderix.R;

public class OrderPagerSlidingTabStrip extends PagerSlidingTabStrip
{
  public OrderPagerSlidingTabStrip(Context paramContext)
  {
    super(paramContext);
  }

  public OrderPagerSlidingTabStrip(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public OrderPagerSlidingTabStrip(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  // Splits each page title at "/" into a title and a sub title
  @Override
  public final void a()
  {
    // Returns without changing any tab when the adapter is a c_2.
    if ((this.c.a() instanceof com.astuetz.c_2))
      return;
    for (int i = 0; i < this.c.a().a(); i++)
    {
      // Every tab child must contain both R.id.title and R.id.sub_title, as the view_tab layout
      // inflated below does.
      TextView titleView = (TextView)this.b.getChildAt(i).findViewById(R.id.title);
      TextView subTitleView = (TextView)this.b.getChildAt(i).findViewById(R.id.sub_title);
      String[] items = this.c.a().b(i).toString().split("/");
      // Only exactly two parts fill the sub title. split drops trailing empty strings, so "A/"
      // yields one part and shows "A/" whole, and "A/B/C" is also shown whole.
      if ((items == null) || (items.length != 2))
      {
        titleView.setText(this.c.a().b(i).toString());
        subTitleView.setVisibility(View.GONE);
      }
      else
      {
        titleView.setText(items[0]);
        subTitleView.setText(items[1]);
        subTitleView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public final void a(int i, String text)
  {
	// With a null root, the layout_* attributes on view_tab's root element are ignored.
	View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_tab, null);
	((TextView)layout.findViewById(R.id.title)).setText(text);
    ((TextView)layout.findViewById(R.id.sub_title)).setVisibility(View.GONE);
    // The minimum width is a fifth of the screen, for example 1080 / 5 = 216 px, so five tabs span
    // the screen.
    layout.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 5);
    a(i, layout);
  }
}
