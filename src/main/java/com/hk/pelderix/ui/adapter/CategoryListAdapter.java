/*
 * Lists goods categories and highlights at most one row as selected. The selection is kept as a
 * single position, and each change rebinds the whole list so that the old row loses its highlight
 * and the new one gains it.
 */
package com.hk.pelderix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.GoodsCategory.DataEntity;

public final class CategoryListAdapter extends BaseListAdapter<DataEntity> {
	
	/**
	 * -1 means no row is selected, because no list position equals it.
	 */
	private int selectedPosition;

	public CategoryListAdapter() {
		selectedPosition = -1;
	}

	public final void removeAt(int position) {
		this.items.remove(position);
		// Removing a row shifts the positions that follow it, so the selection is cleared instead
		// of left pointing at a different row.
		this.selectedPosition = -1;
		notifyDataSetChanged();
	}

	public final void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	public final int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder h;
		// A new row is inflated only when no recycled view is offered; otherwise its cached holder
		// is reused from the tag.
		if (convertView == null) {
			h = new CategoryViewHolder();
			int layoutId = R.layout.list_item_category;
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					layoutId, parent, false);
			h.indicatorView = findView(convertView, R.id.indicator);
			h.nameView = (TextView) findView(convertView, R.id.category_name);
			convertView.setTag(h);
		} else {
			h = (CategoryViewHolder) convertView.getTag();
		}
		DataEntity item = getItem(position);
		h.nameView.setText(item.gc_name);
		// When this row is selected it shows the indicator and the selected background; every
		// other row shows the shadow background.
		boolean selected = this.selectedPosition == position;
		h.indicatorView.setVisibility(selected ? View.VISIBLE : View.GONE);
		convertView
				.setBackgroundResource(selected ? R.drawable.category_item_selected
						: R.drawable.category_item_shadow);
		return convertView;
	}

}
