/*
 * Goods holder with an extra select view for single-select rows.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

final class GoodsSingleSelectViewHolder extends BaseGoodsHolder {
	/** 选择框 */
	TextView selectView;
}
