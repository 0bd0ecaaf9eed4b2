/*
 * Row holder adding the two clickable text views that GoodsActionAdapter binds.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

import com.hk.pelderix.ui.adapter.base.BaseGoodsHolder;

final class GoodsActionHolder extends BaseGoodsHolder {
    TextView firstButton;
    TextView secondButton;
}
