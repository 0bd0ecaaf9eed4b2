package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

/**
 * View references of one goods row, filled in by initViews.
 */
final class GoodsViewHolder extends BaseGoodsHolder {
	TextView leftText;
	TextView rightText;
	TextView promotionText;
}
