/*
 * A goods row holder that adds the verify message text, its enclosing group and the action view to
 * the base holder.
 */
package com.hk.pelderix.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

final class VerifyHolder extends BaseGoodsHolder {
	
	TextView messageView;
	View groupView;
	TextView actionView;

}
