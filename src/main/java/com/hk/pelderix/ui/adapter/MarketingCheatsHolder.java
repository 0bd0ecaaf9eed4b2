/*
 * Holds the thumbnail and title views of one article row.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MarketingCheatsHolder {
    ImageView image;
    TextView titleText;
}
