/*
 * Lists goods that can be picked for the hot-sell set. It supplies its row holder, layout and bind
 * step to BaseGoodsAdapter. The picked goods ids live in the static
 * AddGoodToHotSellActivity.selectedGoodsIds list, which is shared with that activity. bindData
 * reads the list to mark rows, onClick guards a tap before passing it to the external listener,
 * and selectGoods adds the id and restyles the visible row. The list is created lazily, so a null
 * list counts as nothing selected.
 */
package com.hk.pelderix.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.activity.AddGoodToHotSellActivity;
import com.hk.pelderix.ui.adapter.base.BaseGoodsAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;
import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

import java.util.ArrayList;

public final class HotSellGoodsAdapter extends BaseGoodsAdapter {

	/**
	 * When true, rows show the promotion price; otherwise they show the regular goods price.
	 */
	private boolean showPromotionPrice;
	private View.OnClickListener clickListener;

	public HotSellGoodsAdapter() {
		showPromotionPrice = false;
	}

	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	protected final BaseGoodsHolder createViewHolder() {
		return new HotSellHolder();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_hot_sell;
	}

	@Override
	protected final void initViews(View root, BaseGoodsHolder holder) {
		HotSellHolder rowHolder = (HotSellHolder) holder;
		// Only the action view is looked up here; priceView belongs to the base holder.
		rowHolder.actionView = (TextView) findView(root, R.id.action_view);

	}

	@Override
	protected final void bindData(BaseGoodsHolder holder, Goods item,
			int position, Resources res) {
		HotSellHolder rowHolder = (HotSellHolder) holder;
		if (showPromotionPrice) {
			rowHolder.priceView.setText(res.getString(R.string.symbol_price,
					CommonUtils.formatDecimal(item.league_goods_promotion_price,
							2)));
		} else {
			rowHolder.priceView.setText(res.getString(R.string.symbol_price,
					CommonUtils.formatDecimal(item.goods_price, 2)));
		}
		// A row counts as selected when its goods id is in the shared list. Selected rows get a
		// red selected label, and the rest get a blue select label.
		if (AddGoodToHotSellActivity.selectedGoodsIds != null && AddGoodToHotSellActivity.selectedGoodsIds.contains(item.goods_id)) {
			rowHolder.actionView.setText(res.getString(R.string.hot_sell_selected));
			rowHolder.actionView.setTextColor(res.getColor(R.color.red));
			rowHolder.actionView
					.setBackgroundResource(R.drawable.border_red_small);
		} else {
			rowHolder.actionView.setText(res.getString(R.string.hot_sell_select_action));
			rowHolder.actionView.setTextColor(res.getColor(R.color.blue));
			rowHolder.actionView
					.setBackgroundResource(R.drawable.border_blue_small);
		}
		// onClick needs both tags; without them the tap is ignored.
		rowHolder.actionView.setTag(R.id.tag_position, position);
		rowHolder.actionView.setTag(R.id.tag_data, item);
		rowHolder.actionView.setOnClickListener(this);
	}

	/**
	 * Does not rebind; the new setting shows on rows as they are next bound.
	 */
	public final void setShowPromotionPrice(boolean showPromotionPrice) {
		this.showPromotionPrice = showPromotionPrice;
	}

	@Override
	public final void onClick(View v) {
		// Taps on goods that are already selected do nothing. A new pick is refused with a toast
		// once six ids are held. Otherwise the tap is passed on, and the listener is expected to
		// call selectGoods.
		if (v.getTag(R.id.tag_position) != null
				&& v.getTag(R.id.tag_data) != null) {
			Goods item = (Goods) v.getTag(R.id.tag_data);
			if (clickListener != null && item != null) {
				if(AddGoodToHotSellActivity.selectedGoodsIds == null || !AddGoodToHotSellActivity.selectedGoodsIds.contains(item.goods_id)){
					// at most six goods can be selected
					if (AddGoodToHotSellActivity.selectedGoodsIds != null && AddGoodToHotSellActivity.selectedGoodsIds.size() == 6) {
						Context context = MyApplication.getInstance().getApplicationContext();
						ToastUtils.makeText(context, context.getString(R.string.hot_sell_exceed), Toast.LENGTH_SHORT).show();
					} else {
						clickListener.onClick(v);
					}
				}
			}
		}
	}

	public final void selectGoods(ListView listView, int position) {
		// Adds the id without checking for a duplicate or the six-item cap; those checks happen in
		// onClick.
		Goods item = (Goods) getItem(position);
		if(AddGoodToHotSellActivity.selectedGoodsIds == null){
			AddGoodToHotSellActivity.selectedGoodsIds = new ArrayList<Integer>();
		}
		AddGoodToHotSellActivity.selectedGoodsIds.add(item.goods_id);
		// Only the on-screen row is restyled here; off-screen rows pick up the state from bindData
		// when they are next bound.
		View root = CommonUtils.getListItemView(listView, position);
		if (root != null) {
			HotSellHolder rowHolder = (HotSellHolder) root.getTag();
			Resources res = rowHolder.actionView.getResources();
			rowHolder.actionView.setText(res.getString(R.string.hot_sell_selected));
			rowHolder.actionView.setTextColor(res.getColor(R.color.red));
			rowHolder.actionView
					.setBackgroundResource(R.drawable.border_red_small);
		}
	}

}
