/*
 * Caches a category row's indicator and name views so recycled rows skip the view lookups.
 */
package com.hk.pelderix.ui.adapter;

import android.view.View;
import android.widget.TextView;

final class CategoryViewHolder {
	
	View indicatorView;
	TextView nameView;

}
