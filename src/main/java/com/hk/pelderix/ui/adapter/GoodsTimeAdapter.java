/*
 * A goods list row that adds a formatted add-time line under the shared image, name, size and
 * price. The primary text is made clickable, with the row position and the goods item stored in
 * its tags. A click first runs the base onClick, which is empty, then the optional external
 * listener.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.base.BaseGoodsAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

public final class GoodsTimeAdapter extends BaseGoodsAdapter {
	/**
	 * While null, clicks on the primary text have no effect beyond the base onClick.
	 */
	private View.OnClickListener clickListener;

	/**
	 * @param clickListener
	 *            the clickListener to set
	 */
	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	protected final void initViews(View convertView, BaseGoodsHolder mHolder) {
		SimpleTextHolder holder = (SimpleTextHolder)mHolder;
		holder.primaryText = (TextView) findView(convertView, R.id.text);
		holder.secondaryText = (TextView) findView(
				convertView, R.id.secondary_text);
	}

	@Override
	protected final void bindData(BaseGoodsHolder mHolder, Goods goods,
			int position, Resources resources) {
		SimpleTextHolder holder = (SimpleTextHolder)mHolder;
		// The tags let a click listener find the row's position and goods item from the clicked
		// view alone.
		holder.primaryText
				.setTag(R.id.list_item_position, Integer.valueOf(position));
		holder.primaryText.setTag(R.id.list_item_data,
				goods);
		holder.primaryText.setOnClickListener(this);

		holder.secondaryText
				.setText(CommonUtils.formatDate(goods.league_goods_addtime));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.store_goods_list_time_item;
	}

	@Override
	protected final BaseGoodsHolder createViewHolder() {
		// Must return SimpleTextHolder, because initViews and bindData cast the holder to it.
		return new SimpleTextHolder();
	}

	@Override
	public final void onClick(View v) {
		super.onClick(v);
		if (clickListener != null) {
			clickListener.onClick(v);
		}
	}

}
