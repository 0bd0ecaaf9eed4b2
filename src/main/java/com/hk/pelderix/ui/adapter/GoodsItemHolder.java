/*
 * Holds the image, name and price views of one GoodsListAdapter3 row.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsItemHolder {

    ImageView image;
    TextView nameText;
    TextView priceText;
}
