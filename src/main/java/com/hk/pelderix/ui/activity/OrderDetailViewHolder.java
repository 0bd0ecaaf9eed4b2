/*
 * Package-private holder for the order detail screen's text, icon, divider and footer views. Every
 * field starts null and is filled by the code that sets up the screen.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class OrderDetailViewHolder {
    ImageView arrowIcon;
    TextView countText;
    TextView discountText;
    View divider1;
    View divider2;
    View divider3;
    View divider4;
    View footerView;
    TextView labelText;
    TextView orderNoText;
    TextView payText;
    TextView priceText;
    TextView remarkText;
    TextView statusText;
    ImageView statusIcon;
    TextView totalText;
    TextView valueText;
    TextView valueText2;

    OrderDetailViewHolder() {
    }
}
