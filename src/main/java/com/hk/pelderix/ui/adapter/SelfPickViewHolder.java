/*
 * Caches one self-pickup row's order number, mobile and call views.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

final class SelfPickViewHolder {
	TextView snText;
	TextView mobileText;
	TextView callText;
}
