package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

/**
 * Keeps the two action buttons found in initViews for use in bindData.
 */
final class GoodsActionHolder extends com.tencent.open.d.a_2 {
    TextView firstButton;
    TextView secondButton;
}
