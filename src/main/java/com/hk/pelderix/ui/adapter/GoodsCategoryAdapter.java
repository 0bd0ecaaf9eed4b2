/*
 * Shows goods categories with a name and a check icon. The icon is selected only for a category
 * whose gc_id equals selectedId.
 */
package com.hk.pelderix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.GoodsCategory.DataEntity;

public final class GoodsCategoryAdapter extends BaseListAdapter<DataEntity> {

	/**
	 * At -1, no row is checked unless some category has id -1. setSelectedId does not refresh, so
	 * the change shows on each row's next bind.
	 */
	private int selectedId = -1;

	public GoodsCategoryAdapter() {
	}

	public final void setSelectedId(int id) {
		selectedId = id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DataEntity category = getItem(position);

		GoodsCategoryViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
			holder = new GoodsCategoryViewHolder();
			holder.nameText = (TextView) findView(convertView, R.id.goods_category_text_name);
			holder.checkIcon = (ImageView) findView(convertView, R.id.goods_category_check_icon);
			convertView.setTag(holder);
		} else {
			holder = (GoodsCategoryViewHolder) convertView.getTag();
		}

		holder.nameText.setText(category.gc_name);
		holder.checkIcon.setSelected(selectedId == category.gc_id);

		return convertView;
	}
}
