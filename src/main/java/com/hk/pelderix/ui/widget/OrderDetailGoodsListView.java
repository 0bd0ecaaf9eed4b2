/*
 * Shows an order's goods in a ModuleGrid, which measures tall enough to show every row.
 * onFinishInflate must run before setGoods, because setGoods installs a new adapter on the grid
 * found there. setGoods also computes a square cell size from the screen width.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.entity.OrderDetail;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailGoodsListView extends LinearLayout
{
  private ModuleGrid goodsGrid;
  List<OrderDetail.DataEntity.ExtendOrderGoodsEntity> goodsList = new ArrayList<>();
  RelativeLayout.LayoutParams itemLayoutParams;

  public OrderDetailGoodsListView(Context paramContext)
  {
    super(paramContext);
  }

  public OrderDetailGoodsListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public OrderDetailGoodsListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public final void setGoods(List<OrderDetail.DataEntity.ExtendOrderGoodsEntity> goodsList)
  {
    this.goodsList = goodsList;
    this.goodsGrid.setAdapter(new GoodsListAdapter(this));
    this.goodsGrid.setFocusable(true);
    // Three columns share the screen width minus 40 dp; on a 1080 px screen where dpToPx gives 120
    // px, (1080 - 120) / 3 = 320 px per side.
    int i = (CommonUtils.getScreenWidth() - CommonUtils.dpToPx(getContext(), 40.0F)) / 3;
    this.itemLayoutParams = new RelativeLayout.LayoutParams(i, i);
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    this.goodsGrid = ((ModuleGrid)findViewById(R.id.goods_grid_view));
    // The grid stays unfocusable until setGoods turns focus back on.
    this.goodsGrid.setFocusable(false);
  }
}
