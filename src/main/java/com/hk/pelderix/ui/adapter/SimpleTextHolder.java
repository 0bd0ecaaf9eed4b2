/*
 * A goods row holder that adds a primary and a secondary text view to the base holder fields.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

final class SimpleTextHolder extends BaseGoodsHolder {
	
	TextView primaryText;
	TextView secondaryText;

}
