/*
 * Opens CreateOrEditGoodsActivity for the goods tagged on the clicked row, passing it under the
 * "EXTRA_GOODS" extra; a view without a Goods tag is ignored.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.activity.CreateOrEditGoodsActivity;

final class GoodsEditOpenClickListener implements View.OnClickListener {
	private GoodsManageFragment fragment;

	GoodsEditOpenClickListener(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View view) {
		Goods goods = (Goods) view.getTag(R.id.listview_item);
		if (goods != null) {
			Intent i = new Intent(fragment.getContext(), CreateOrEditGoodsActivity.class);
			// Passing an object as an Intent extra requires Goods to be Serializable or
			// Parcelable.
			i.putExtra("EXTRA_GOODS", goods);
			fragment.startActivity(i);
		}
	}
}
