package com.hk.pelderix.ui.goodsonsell;

import android.view.View;
import android.widget.AdapterView;

import com.hk.pelderix.R;

/** A row tap does what its edit button does, except while the rows are being sorted. */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
	private GoodsOnSellFragment fragment;

	ListItemClickListener(GoodsOnSellFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!fragment.sorting) {
			view.findViewById(R.id.btn_first).performClick();
		}
	}
}
