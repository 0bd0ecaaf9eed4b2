package com.hk.pelderix.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.tencent.open.d.a_2;

/**
 * Holder for verify rows, filled in VerifyGoodsAdapter.initViews.
 */
final class VerifyHolder extends a_2 {
	
	TextView messageView;
	View groupView;
	TextView actionView;

}
