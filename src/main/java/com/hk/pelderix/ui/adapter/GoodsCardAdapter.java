/*
 * Builds goods cards that show an image, name, size and price. Each card also has an add button
 * tagged with its row position and goods item. Rows are recycled through a holder kept in the view
 * tag. Clicks on the add button go straight to the listener set from outside, which identifies the
 * card through those tags.
 */
package com.hk.pelderix.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.adapter.base.BaseSortListAdapter;
import com.hk.pelderix.util.CommonUtils;

import java.util.List;

public final class GoodsCardAdapter extends BaseSortListAdapter<Goods> {

	/**
	 * Attached to each card's add button at bind time; nothing is attached while it is null.
	 */
	private View.OnClickListener clickListener;

	public GoodsCardAdapter(Context context, List<Goods> items) {
		super(context, items);
	}

	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsCardHolder h;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_goods_card, null);
			h = new GoodsCardHolder();
			h.image = (ImageView) convertView.findViewById(R.id.goods_image);
			h.nameView = (TextView) convertView.findViewById(R.id.goods_name);
			h.sizeView = (TextView) convertView.findViewById(R.id.goods_specification);
			h.priceView = (TextView) convertView.findViewById(R.id.goods_price);
			h.addButton = (ImageView) convertView.findViewById(R.id.add_button);
			convertView.findViewById(R.id.likes_section);
			convertView.setTag(h);
		} else {
			h = (GoodsCardHolder) convertView.getTag();
		}
		Resources res = convertView.getResources();
		Goods item = getItem(position);
		// Both tags are rewritten on every bind, so a recycled button always points at its current
		// row.
		h.addButton.setTag(R.id.tag_position, position);
		h.addButton.setTag(R.id.tag_data, item);
		CommonUtils.loadImage(h.image, item.goods_image);
		h.nameView.setText(item.goods_name);
		// The size and the price fill placeholders in string resources; the price is formatted to
		// two decimals first.
		h.sizeView.setText(res.getString(R.string.symbol_size, item.goods_size));
		h.priceView.setText(res.getString(R.string.symbol_price,
				CommonUtils.formatDecimal(item.goods_price, 2)));
		// A listener set after some rows were bound reaches them when they are next bound.
		if (clickListener != null) {
			h.addButton.setOnClickListener(clickListener);
		}
		return convertView;
	}

}
