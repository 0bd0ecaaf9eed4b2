package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.tencent.open.d.a_2;

/**
 * View references of one goods row, filled in by initViewHolder.
 */
final class GoodsViewHolder extends a_2 {
	TextView leftText;
	TextView rightText;
	TextView promotionText;
}
