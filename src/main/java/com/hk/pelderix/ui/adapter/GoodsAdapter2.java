/*
 * Extends the shared goods adapter with a select indicator on each row, whose visibility and
 * selected state apply to the whole adapter rather than to single items. Taps on the indicator
 * reach the host's item listener, with the row position and the goods in the view's tags.
 * removeGoodsByIds filters items by id and refreshes the list.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.base.BaseGoodsAdapter;
import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

import java.util.Iterator;
import java.util.List;

public final class GoodsAdapter2 extends BaseGoodsAdapter<BaseGoodsHolder> {

	/** 0显示，1隐藏 */
	private int visibilityMode = 1;
	/** 0未选中，1选中 */
	private int selectedState = 0;
	private View.OnClickListener itemClickListener;

	public void setItemClickListener(View.OnClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	protected void initViews(View convertView, BaseGoodsHolder holder) {
		((GoodsViewHolder2) holder).selectView = (TextView) findView(convertView, R.id.goods_select);
	}

	@Override
	protected void bindData(BaseGoodsHolder holder, Goods goods, int position, Resources res) {
		GoodsViewHolder2 holder2 = (GoodsViewHolder2) holder;
		// A visibilityMode of 1 hides the indicator. Any other value shows it, selected when
		// selectedState is non-zero, so every visible row shows the same state.
		if (visibilityMode == 1)
			holder2.selectView.setVisibility(View.GONE);
		else {
			holder2.selectView.setVisibility(View.VISIBLE);
			holder2.selectView.setSelected(selectedState != 0);
		}

		holder2.selectView.setTag(R.id.tag_object1, position);
		holder2.selectView.setTag(R.id.tag_object, goods);
		holder2.selectView.setOnClickListener(this);
	}

	/**
	 * 设置选择模式
	 * 
	 * @param mode
	 *            可见性，0显示，1隐藏
	 */
	public void setVisibilityMode(int mode) {
		visibilityMode = mode;
		notifyDataSetChanged();
	}

	/**
	 * 设置选中状态，1选中，0未选中
	 * 
	 * @param state
	 *            选择状态
	 */
	public void setSelectedState(int state) {
		selectedState = state;
		notifyDataSetChanged();
	}

	/**
	 * goodIds must be non-null. Removing through the iterator avoids
	 * ConcurrentModificationException during the loop, and a null or empty item list skips the
	 * refresh.
	 */
	public void removeGoodsByIds(List<Integer> goodIds) {
		if (items != null && items.size() > 0) {
			Iterator<Goods> iterator = items.iterator();
			while (iterator.hasNext()) {
				Goods goods = iterator.next();
				if (goodIds.contains(goods.goods_id))
					iterator.remove();
			}
			notifyDataSetChanged();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_recommend_goods1;
	}

	@Override
	protected BaseGoodsHolder createViewHolder() {
		return new GoodsViewHolder2();
	}

	@Override
	public void onClick(View v) {
		if (itemClickListener != null)
			itemClickListener.onClick(v);
	}

}
