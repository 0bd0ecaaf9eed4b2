/*
 * Opens the detail page of a tapped goods row in WebActivity, passing a localized title and the
 * goods' goods_detail_url as extras.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.activity.WebActivity;

final class GoodsItemClickListener3 implements View.OnClickListener {
	private GoodsListFragment3 fragment;

	GoodsItemClickListener3(GoodsListFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View view) {
		// The row must carry its Goods under listview_item. Without it, reading goods_detail_url
		// throws NullPointerException.
		Goods goods = (Goods) view.getTag(R.id.listview_item);
		Intent i = new Intent(fragment.getActivity(), WebActivity.class);
		// The title is resolved from the goods_detail string resource under the current
		// configuration.
		i.putExtra("EXTRA_TITLE", fragment.getString(R.string.goods_detail));
		i.putExtra("EXTRA_URL", goods.goods_detail_url);
		fragment.startActivity(i);
	}
}
