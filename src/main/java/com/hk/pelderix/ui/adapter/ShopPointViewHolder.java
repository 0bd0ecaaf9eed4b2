/*
 * Caches one point-ledger row's type, description, time and amount texts.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

public final class ShopPointViewHolder {
	TextView typeText;
	TextView descText;
	TextView timeText;
	TextView amountText;
}
