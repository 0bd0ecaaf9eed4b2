package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.tencent.open.d.a_2;

final class GoodsSingleSelectViewHolder extends a_2 {
	/** 选择框 */
	TextView selectView;
}
