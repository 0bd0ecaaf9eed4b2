package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.tencent.open.d.a_2;

final class GoodsViewHolder2 extends a_2 {
	/** 选择 */
	TextView selectView;
}
