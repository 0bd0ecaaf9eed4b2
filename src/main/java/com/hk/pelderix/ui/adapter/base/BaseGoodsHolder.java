package com.hk.pelderix.ui.adapter.base;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views every goods row has; BaseGoodsAdapter finds and fills them, subclasses add their own.
 */
public class BaseGoodsHolder {
	public ImageView imageView;
	public TextView nameView;
	public TextView sizeView;
	public TextView priceView;
}
