/*
 * Goods holder adding the select indicator used by GoodsAdapter2.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

final class GoodsViewHolder2 extends BaseGoodsHolder {
	/** 选择 */
	TextView selectView;
}
