/*
 * Row holder adding the price and size text views that GoodsListAdapter2 binds.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

final class GoodsListHolder2 extends BaseGoodsHolder {

    TextView priceView;
    TextView sizeView;
}
