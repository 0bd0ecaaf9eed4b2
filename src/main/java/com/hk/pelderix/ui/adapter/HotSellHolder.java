package com.hk.pelderix.ui.adapter;

import android.widget.TextView;

/**
 * Holds a single text view for rows built with this holder.
 */
final class HotSellHolder extends com.tencent.open.d.a_2 {
    TextView textView;
}
