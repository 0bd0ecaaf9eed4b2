package com.hk.pelderix.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one GoodsListAdapter row, kept in its tag: a image, b name, c size, d price, e struck-out
 * original price, f storage, g_3 and h_3 the first and second buttons.
 */
final class GoodsListHolder {
	ImageView a;
	TextView b;
	TextView c;
	TextView d;
	TextView e;
	TextView f;
	Button g_3;
	Button h_3;
}
