/*
 * Turns the on-sale goods list into rows whose three buttons pass each click to a listener set
 * from outside. Two flags, promotionMode and sorting, change what bindData shows, and each setter
 * that changes a flag redraws every row. updatePromotion and updateGoods write edited values
 * straight into the Goods held in the list and redraw, so an edit needs no reload. getGoodsList
 * gives the drag-and-drop code the same list the rows are drawn from.
 */
package com.hk.pelderix.ui.goodsonsell;

import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.base.BaseGoodsAdapter;
import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;
import com.hk.pelderix.util.CommonUtils;

import java.util.List;

/**
 * Rows of the goods on sale: edit, delete and offline buttons, and a drag handle while sorting.
 * In promotion mode the row shows the promotion price and storage. Each button carries its
 * position (ALERT_DIALOG_BUILDER_KEY) and goods (onsell_list) as tags.
 */
final class OnSellGoodsAdapter extends BaseGoodsAdapter<OnSellGoodsAdapter.Holder> {

	static final class Holder extends BaseGoodsHolder {
		View editButton, deleteButton, offlineButton, dragHandle;
		TextView storageView;
	}

	/**
	 * Set these before the list is shown; a button bound while its listener is still null gets no
	 * click handler until the rows are bound again.
	 */
	private View.OnClickListener editClickListener, deleteClickListener, offlineClickListener;
	private boolean promotionMode;
	private boolean sorting;

	void setEditClickListener(View.OnClickListener listener) {
		editClickListener = listener;
	}

	void setDeleteClickListener(View.OnClickListener listener) {
		deleteClickListener = listener;
	}

	void setOfflineClickListener(View.OnClickListener listener) {
		offlineClickListener = listener;
	}

	/**
	 * Switches promotion mode and redraws, so every visible row binds again with the promotion or
	 * normal storage and price.
	 */
	void setSortMode(boolean promotionMode) {
		this.promotionMode = promotionMode;
		notifyDataSetChanged();
	}

	boolean isPromotionMode() {
		return promotionMode;
	}

	void setSorting(boolean sorting) {
		this.sorting = sorting;
		notifyDataSetChanged();
	}

	List<Goods> getGoodsList() {
		return getItems();
	}

	/**
	 * Changes the goods at position in place; position is the adapter index, the same one stored
	 * on the row buttons.
	 */
	void updatePromotion(ListView listView, int position, float price, int storage) {
		Goods goods = getItem(position);
		goods.league_goods_promotion_price = price;
		goods.league_goods_promotion_storage = storage;
		notifyDataSetChanged();
	}

	/**
	 * A position with no goods is ignored, and a null size keeps the old size while price,
	 * category name and storage are always overwritten.
	 */
	void updateGoods(ListView listView, int position, float price, String categoryName,
			int storage, String size) {
		Goods goods = getItem(position);
		if (goods == null) {
			return;
		}
		goods.goods_price = price;
		goods.c_name = categoryName;
		goods.goods_storage = storage;
		if (size != null) {
			goods.goods_size = size;
		}
		notifyDataSetChanged();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_right_goods_with_sort;
	}

	@Override
	protected BaseGoodsHolder createViewHolder() {
		return new Holder();
	}

	@Override
	protected void initViews(View convertView, Holder holder) {
		holder.editButton = findView(convertView, R.id.btn_first);
		holder.offlineButton = findView(convertView, R.id.btn_second);
		holder.deleteButton = findView(convertView, R.id.action_remove);
		holder.dragHandle = findView(convertView, R.id.drag_handle);
		holder.storageView = findView(convertView, R.id.storage);
	}

	@Override
	protected void bindData(Holder holder, Goods item, int position, Resources res) {
		// Only promotion mode overwrites the price view; otherwise this method leaves it
		// untouched.
		if (promotionMode) {
			holder.priceView.setText(res.getString(R.string.yuan,
					CommonUtils.formatDecimal(item.league_goods_promotion_price, 2)));
		}
		// Storage follows the same switch: promotion storage 5 and goods storage 20 show 5 in
		// promotion mode and 20 otherwise.
		holder.storageView.setText(res.getString(R.string.storage,
				promotionMode ? item.league_goods_promotion_storage : item.goods_storage));
		holder.dragHandle.setVisibility(sorting ? View.VISIBLE : View.GONE);
		bindButton(holder.editButton, item, position, editClickListener);
		bindButton(holder.deleteButton, item, position, deleteClickListener);
		bindButton(holder.offlineButton, item, position, offlineClickListener);
	}

	/**
	 * Tags are written on every bind because recycled rows still carry the tags of the item they
	 * showed before; a click listener reads the position from ALERT_DIALOG_BUILDER_KEY.
	 */
	private static void bindButton(View button, Goods item, int position,
			View.OnClickListener listener) {
		button.setTag(R.id.ALERT_DIALOG_BUILDER_KEY, position);
		button.setTag(R.id.onsell_list, item);
		button.setOnClickListener(listener);
	}
}
