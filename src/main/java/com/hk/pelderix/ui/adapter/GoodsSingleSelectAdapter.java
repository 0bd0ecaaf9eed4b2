/*
 * Goods list in which only the row at selectedPosition shows a selected indicator. It builds on
 * the shared goods adapter's layout and holder hooks.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.base.BaseGoodsAdapter;
import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

/**
 * 单选Adapter
 */
public final class GoodsSingleSelectAdapter extends BaseGoodsAdapter {

	/** 选中位置 */
	private int selectedPosition = -1;

	public GoodsSingleSelectAdapter() {
	}

	@Override
	protected void initViews(View convertView, BaseGoodsHolder holder) {
		((GoodsSingleSelectViewHolder) holder).selectView = (TextView) findView(convertView, R.id.goods_select);
	}

	@Override
	protected void bindData(BaseGoodsHolder holder, Goods goods, int position, Resources res) {
		((GoodsSingleSelectViewHolder) holder).selectView.setSelected(selectedPosition == position);
	}

	/**
	 * Does not refresh the list; the new marker shows on each row's next bind, such as after
	 * notifyDataSetChanged. A value of -1 marks no row.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_goods_select;
	}

	@Override
	protected BaseGoodsHolder createViewHolder() {
		return new GoodsSingleSelectViewHolder();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}
}
