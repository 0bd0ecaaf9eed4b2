/*
 * Row holder adding a single actionView text view to BaseGoodsHolder.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

final class HotSellHolder extends BaseGoodsHolder {
    TextView actionView;
}
