package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.hk.pelderix.R;

public class OrderPagerSlidingTabStrip extends PagerSlidingTabStrip
{
  private ViewPager pager;
  private int tabWidth;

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

  public void setTabWidth(int tabWidth)
  {
    this.tabWidth = tabWidth;
  }

  @Override
  public void setViewPager(ViewPager pager)
  {
    this.pager = pager;
    super.setViewPager(pager);
  }

  // The served strip makes plain text tabs; each is replaced by a view_tab layout, then styled.
  @Override
  public void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
    if (!(this.pager.getAdapter() instanceof PagerSlidingTabStrip.IconTabProvider))
    {
      for (int i = 0; i < this.pager.getAdapter().getCount(); i++)
        a(i, this.pager.getAdapter().getPageTitle(i).toString());
    }
    a();
  }

  // Splits each page title at "/" into a title and a sub title
  public final void a()
  {
    // Returns without changing any tab when the adapter is an icon tab provider.
    if ((this.pager.getAdapter() instanceof PagerSlidingTabStrip.IconTabProvider))
      return;
    LinearLayout tabs = (LinearLayout)getChildAt(0);
    for (int i = 0; i < this.pager.getAdapter().getCount(); i++)
    {
      // Every tab child must contain both R.id.title and R.id.sub_title, as the view_tab layout
      // inflated below does.
      TextView titleView = (TextView)tabs.getChildAt(i).findViewById(R.id.title);
      TextView subTitleView = (TextView)tabs.getChildAt(i).findViewById(R.id.sub_title);
      String[] items = this.pager.getAdapter().getPageTitle(i).toString().split("/");
      // Only exactly two parts fill the sub title. split drops trailing empty strings, so "A/"
      // yields one part and shows "A/" whole, and "A/B/C" is also shown whole.
      if ((items == null) || (items.length != 2))
      {
        titleView.setText(this.pager.getAdapter().getPageTitle(i).toString());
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

  public final void a(final int i, String text)
  {
	// With a null root, the layout_* attributes on view_tab's root element are ignored.
	View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_tab, null);
	((TextView)layout.findViewById(R.id.title)).setText(text);
    ((TextView)layout.findViewById(R.id.sub_title)).setVisibility(View.GONE);
    // The minimum width is the one the host sets: a fifth of the screen, for example 1080 / 5 =
    // 216 px, so five tabs span the screen.
    layout.setMinimumWidth(tabWidth);
    LinearLayout tabs = (LinearLayout)getChildAt(0);
    tabs.removeViewAt(i);
    tabs.addView(layout, i);
    layout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        pager.setCurrentItem(i);
      }
    });
  }
}
