/*
 * Holds the name text and check icon of one category row.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsCategoryViewHolder {
	/** 类目名称 */
	TextView nameText;
	/** 选择类目 */
	ImageView checkIcon;
}
