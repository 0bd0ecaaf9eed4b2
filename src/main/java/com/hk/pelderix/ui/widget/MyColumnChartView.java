package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import lecho.lib.hellocharts.listener.DummyColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.ChartData;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.provider.ColumnChartDataProvider;
import lecho.lib.hellocharts.view.AbstractChartView;

/**
 * Chart data is never null after construction, because both the constructor and
 * setColumnChartData substitute ColumnChartData.generateDummyData().
 */
public class MyColumnChartView extends AbstractChartView
  implements ColumnChartDataProvider
{
  private ColumnChartData chartData;
  private DummyColumnChartOnValueSelectListener touchHandler = new DummyColumnChartOnValueSelectListener();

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
    // This view is passed to the renderer twice, once as the chart view and once as the
    // ColumnChartDataProvider implementation.
    setChartRenderer(new SelectableColumnRenderer(context, this, this));
    setColumnChartData(ColumnChartData.generateDummyData());
  }

  /**
   * getColumnChartData() and getChartData() return the same chartData object.
   */
  @Override
  public final ColumnChartData getColumnChartData()
  {
    return this.chartData;
  }

  @Override
  public final void setColumnChartData(ColumnChartData data)
  {
    // A null argument falls back to generateDummyData(), so callers may pass null to reset the
    // chart.
    if (data == null)
      this.chartData = ColumnChartData.generateDummyData();
    else
      this.chartData = data;
    super.onChartDataChange();
  }

  @Override
  public final void callTouchListener()
  {
    SelectedValue localSelectedValue = this.chartRenderer.getSelectedValue();
    if (localSelectedValue.isSet())
      ((Column)this.chartData.getColumns().get(localSelectedValue.getFirstIndex())).getValues().get(localSelectedValue.getSecondIndex());
  }

  @Override
  public final ChartData getChartData()
  {
    return this.chartData;
  }
}
