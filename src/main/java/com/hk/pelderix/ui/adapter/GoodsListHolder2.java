package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

/**
 * Holds the clickable price and size views of the row.
 */
final class GoodsListHolder2 extends com.tencent.open.d.a_2 {

    TextView priceView;
    TextView sizeView;
}
