package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import lecho.lib.hellocharts.view.AbstractChartView;

/**
 * Chart data is never null after construction, because both the constructor and setChartData
 * substitute h.k().
 */
public class MyColumnChartView extends AbstractChartView
  implements lecho.lib.hellocharts.e.b_2
{
  private lecho.lib.hellocharts.model.h chartData;
  private lecho.lib.hellocharts.d.b_2 touchHandler = new lecho.lib.hellocharts.d.b_2();

  public MyColumnChartView(Context context)
  {
    this(context, null, 0);
  }

  public MyColumnChartView(Context context, AttributeSet paramAttributeSet)
  {
    this(context, paramAttributeSet, 0);
  }

  public MyColumnChartView(Context context, AttributeSet paramAttributeSet, int paramInt)
  {
    super(context, paramAttributeSet, paramInt);
    // This view is passed to the renderer twice, once as the chart view and once as the b_2
    // implementation.
    a(new SelectableColumnRenderer(context, this, this));
    setChartData(lecho.lib.hellocharts.model.h.k());
  }

  /**
   * a() and c() return the same chartData object.
   */
  @Override
  public final lecho.lib.hellocharts.model.h a()
  {
    return this.chartData;
  }

  public final void setChartData(lecho.lib.hellocharts.model.h data)
  {
    // A null argument falls back to h.k(), so callers may pass null to reset the chart.
    if (data == null)
      this.chartData = lecho.lib.hellocharts.model.h.k();
    else
      this.chartData = data;
    super.g();
  }

  @Override
  public final void b()
  {
    lecho.lib.hellocharts.model.n localSelectedValue = this.c.h();
    if (localSelectedValue.b())
      ((lecho.lib.hellocharts.model.g)this.chartData.m().get(localSelectedValue.c())).b().get(localSelectedValue.d());
  }

  @Override
  public final lecho.lib.hellocharts.model.f c()
  {
    return this.chartData;
  }
}
