/*
 * Holds the name and check views of one category-select row.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

final class GoodsCategorySelectViewHolder {
	/** 分类名称 */
	TextView nameText;
	/** 选中 */
	TextView checkView;
}
