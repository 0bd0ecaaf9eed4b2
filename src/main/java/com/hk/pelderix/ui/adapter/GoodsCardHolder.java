/*
 * Holds the views of one goods card, which the adapter looks up once and then reuses.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class GoodsCardHolder {
	
	public ImageView image;
	public TextView nameView;
	public TextView sizeView;
	public TextView priceView;
	public ImageView addButton;

}
