/*
 * Binds goods rows for a BaseGoodsAdapter subclass. Each row shows a promotion label, a price and
 * up to two buttons, whose labels and visibility depend on which listeners were set. Both buttons
 * click through to this adapter, which forwards to the first or second listener with the row's
 * position and Goods on the button tags. updatePromotionPrice changes a goods' promotion fields
 * and, when a row view comes back for it, rewrites the price in place.
 */
package com.hk.pelderix.ui.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.base.BaseGoodsAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

public final class GoodsAdapter extends BaseGoodsAdapter {
	private View.OnClickListener firstClickListener;
	private View.OnClickListener secondClickListener;
	/** Labels of the first and second buttons: 修改 and 关闭促销 unless a remove or publish listener is set. */
	private int firstTextId = R.string.btn_modify;
	private int secondTextId = R.string.cancle_sale;

	/**
	 * Removing by index shifts later rows up by one, so positions stored in button tags only match
	 * again after those rows are bound anew.
	 */
	@Override
	public final void removeItem(final int position) {
		items.remove(position);
		notifyDataSetChanged();
	}

	/**
	 * Replaces only the listener; the label stays whatever firstTextId holds, so calling this
	 * after setOnRemoveListener keeps the 删除 label.
	 */
	public final void setOnFirstClickListener(
			View.OnClickListener firstClickListener) {
		this.firstClickListener = firstClickListener;
	}

	/** The first button removes the goods, and reads 删除. */
	public final void setOnRemoveListener(View.OnClickListener listener) {
		firstClickListener = listener;
		firstTextId = R.string.btn_delete;
	}

	/** The second button puts the goods on sale, and reads 上架. */
	public final void setOnPublishListener(View.OnClickListener listener) {
		secondClickListener = listener;
		secondTextId = R.string.goods_state_on;
	}

	/**
	 * Fills the holder's three extra views from the inflated row so bindData can use them without
	 * further lookups.
	 */
	@Override
	protected final void initViews(View convertView, BaseGoodsHolder holder) {
		GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
		viewHolder.leftText = (TextView) findView(convertView, R.id.btn_first);
		viewHolder.rightText = (TextView) findView(convertView, R.id.btn_second);
		viewHolder.promotionText = (TextView) findView(convertView, R.id.item_goods_sale_state);
	}

	public final void updatePromotionPrice(final ListView listView,
			final int index,
			final float league_goods_promotion_price, final int
			league_goods_promotion_storage) {

		// The Goods object in the list itself is changed, so bindData shows the new values
		// whenever this row is bound again.
		final Goods goods = (Goods) getItem(index);
		goods.league_goods_promotion_price = league_goods_promotion_price;
		goods.league_goods_promotion_storage = league_goods_promotion_storage;

		// When no row view comes back for this index, only the model changes.
		View convertView = CommonUtils.getListItemView(listView, index);
		if (convertView != null) {
			GoodsViewHolder holder = (GoodsViewHolder) convertView.getTag();
			Resources resources = holder.priceView.getResources();
			final Goods g = (Goods) getItem(index);
			// This in-place patch always shows the promotion price. It has no fallback to
			// goods_price, unlike bindData.
			holder.priceView.setText(resources.getString(
					R.string.format_rmb, CommonUtils.formatDecimal
					(g.league_goods_promotion_price, 2)));
		}
	}

	@Override
	protected final void bindData(BaseGoodsHolder viewHolder, Goods goods,
	                                    final int position, Resources
			                                    resources) {
		GoodsViewHolder holder = (GoodsViewHolder) viewHolder;
		// Labels and visibility are applied on every bind, so listeners set after rows were drawn
		// take effect at the next redraw.
		holder.leftText.setText(resources.getString(firstTextId));
		holder.rightText.setText(resources.getString(secondTextId));
		holder.leftText.setVisibility(firstClickListener == null ? View.GONE : View.VISIBLE);
		holder.rightText.setVisibility(secondClickListener == null ? View.GONE : View.VISIBLE);


		if (!TextUtils.isEmpty(goods.promotion_name)) {
			// Chooses the label style by comparing the promotion name with localized resource
			// strings: the buy-one-bring-one text gets bg_1 and promotion_text_1, the second-buy
			// text gets bg_2, and any other name gets the default background.
			if (MyApplication.getInstance().getApplicationContext().getString
					(R.string.sale_gategory_buy1bring1).equals(goods
					.promotion_name)) {
				holder.promotionText.setBackgroundResource(R.drawable.promotion_label_bg_1);
				holder.promotionText.setTextColor(MyApplication
						.getInstance().getResources()
						.getColor(R.color.promotion_text_1));
			} else if (MyApplication.getInstance()
					.getApplicationContext().getString
					(R.string.sale_gategory_second_buy).equals(goods
					.promotion_name)) {
				holder.promotionText.setBackgroundResource(R.drawable.promotion_label_bg_2);
				holder.promotionText.setTextColor(MyApplication
						.getInstance().getResources()
						.getColor(R.color.promotion_text));
			} else {
				holder.promotionText.setBackgroundResource(R.drawable.promotion_label_bg_default);
				holder.promotionText.setTextColor(MyApplication
						.getInstance().getResources()
						.getColor(R.color.promotion_text));
			}

			holder.promotionText.setText(goods.promotion_name);
			holder.promotionText.setVisibility(View.VISIBLE);
		} else {
			holder.promotionText.setVisibility(View.GONE);
		}

		// A promotion price above zero wins; 0 or below falls back to goods_price, e.g. promotion
		// 0 with goods_price 12.5 shows 12.5 formatted to two decimals.
		if (goods.league_goods_promotion_price > 0) {
			holder.priceView.setText(resources.getString(R.string.format_rmb,
					CommonUtils.formatDecimal(goods.league_goods_promotion_price, 2)));
		} else {
			holder.priceView.setText(resources.getString(R.string.format_rmb,
					CommonUtils.formatDecimal(goods.goods_price,
					2)));
		}

		// Recycled rows keep their old tags, so position and data are set again on every bind.
		holder.leftText.setTag(R.id.position, position);
		holder.rightText.setTag(R.id.position, position);

		holder.leftText.setTag(R.id.data, goods);
		holder.rightText.setTag(R.id.data, goods);

		holder.leftText.setOnClickListener(this);
		holder.rightText.setOnClickListener(this);


	}

	public final void setOnSecondClickListener(
			View.OnClickListener secondClickListener) {
		this.secondClickListener = secondClickListener;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.sale_item_goods;
	}

	@Override
	protected final BaseGoodsHolder createViewHolder() {
		return new GoodsViewHolder();
	}

	@Override
	public final void onClick(final View v) {
		// Views without both tags are ignored. btn_first goes to the first listener and
		// btn_second to the second. A button without a listener is hidden in bindData.
		if (v.getTag(R.id.position) == null || v.getTag(R.id.data) == null) {
			return;
		}

		if (v.getId() == R.id.btn_first) {
			if (firstClickListener != null) {
				firstClickListener.onClick(v);
			}

		} else if (v.getId() == R.id.btn_second) {
			if (secondClickListener != null) {
				secondClickListener.onClick(v);
			}

		}
	}
}
