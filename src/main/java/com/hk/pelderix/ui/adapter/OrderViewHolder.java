/*
 * Caches one order row's buyer text views and its clickable action area.
 */
package com.hk.pelderix.ui.adapter;

import android.view.View;
import android.widget.TextView;

final class OrderViewHolder {
	TextView nameText;
	TextView mobileText;
	TextView addressText;
	View actionView;
}
