package com.hk.pelderix.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one GoodsListAdapter row, kept in its tag.
 */
final class GoodsListHolder {
	ImageView goodsImage;
	TextView nameText;
	TextView sizeText;
	TextView priceText;
	TextView originalPriceText;
	TextView storageText;
	Button firstButton;
	Button secondButton;
}
