package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.tencent.open.d.a_2;

/**
 * Holder with two package-private text fields, filled by whichever adapter uses it.
 */
final class SimpleTextHolder extends a_2 {
	
	TextView primaryText;
	TextView secondaryText;

}
