/*
 * Category list with two independent position markers: the selected row gets a highlighted
 * background, and the checked row gets a selected check view. Both setters refresh the list, and
 * -1 marks no row.
 */
package com.hk.pelderix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.GoodsCategory.DataEntity;

public final class GoodsCategorySelectAdapter extends BaseListAdapter<DataEntity> {

	/** 选中位置 */
	private int selectedPosition = -1;
	/** 勾选位置 */
	private int checkedPosition = -1;

	public GoodsCategorySelectAdapter() {
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	public void setCheckedPosition(int checkedPosition) {
		this.checkedPosition = checkedPosition;
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public int getCheckedPosition() {
		return checkedPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsCategorySelectViewHolder holder = null;
		if (convertView == null) {
			holder = new GoodsCategorySelectViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category_select, parent, false);

			findView(convertView, R.id.goods_category_arrow);
			holder.nameText = (TextView) findView(convertView, R.id.goods_category_text_name);
			holder.checkView = (TextView) findView(convertView, R.id.goods_category_text_check);

			convertView.setTag(holder);
		} else {
			holder = (GoodsCategorySelectViewHolder) convertView.getTag();
		}

		DataEntity category = getItem(position);
		holder.nameText.setText(category.gc_name);

		// Positions are compared rather than category ids, so the markers follow list order; after
		// the items change, a stored position may point at a different category.
		boolean isArrowVisible = selectedPosition == position;
		boolean isChecked = checkedPosition == position;
		convertView.setBackgroundResource(isArrowVisible ? R.drawable.category_pane_bg_selected : R.drawable.category_pane_bg_normal);
		holder.checkView.setSelected(isChecked);

		return convertView;
	}
}
