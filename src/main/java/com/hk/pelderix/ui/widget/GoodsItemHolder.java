/*
 * Holds the image and text views of one goods row, so a recycled row can be refilled without
 * looking its child views up again.
 */
package com.hk.pelderix.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

public final class GoodsItemHolder {
    ImageView goodsImageView;
    ImageView promotionBadge;
    TextView nameText;
    TextView priceText;
    TextView numText;

    public GoodsItemHolder(GoodsListAdapter adapter) {
    }
}
