package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ModuleGrid extends GridView
{
  private int selectedChildIndex = 0;

  public ModuleGrid(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  // Draws the selected child last so that it appears on top of its neighbours
  @Override
  protected int getChildDrawingOrder(int childCount, int i)
  {
    // Index of the selected child among the visible children. It is negative when nothing is
    // selected or the selection lies above the first visible row.
    selectedChildIndex = (getSelectedItemPosition() - getFirstVisiblePosition());
    if (selectedChildIndex >= 0)
    {
      // Swaps two drawing slots: the last slot draws the selected child, and the selected child's
      // slot draws the last child. With 5 children and selection 1, the order is 0, 4, 2, 3, 1.
      if (i == childCount - 1)
      {
        // Clamps a selection beyond the visible children to the last slot.
        if (selectedChildIndex > i)
          selectedChildIndex = i;
        i = selectedChildIndex;
      }
      else if (i == selectedChildIndex)
        i = childCount - 1;
    }
    return i;
  }

  // Measures with the largest possible height so the grid shows all of its rows
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Shifting by 2 keeps the size inside the 30 bits a MeasureSpec holds; the top two bits carry
    // the mode.
    int expandSpec = View.MeasureSpec.makeMeasureSpec(
      Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }

  @Override
  protected void setChildrenDrawingOrderEnabled(boolean enabled)
  {
    super.setChildrenDrawingOrderEnabled(enabled);
  }
}
