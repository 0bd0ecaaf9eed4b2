/*
 * Holds the icon, title and date views of one school list row.
 */
package com.hk.pelderix.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SchoolViewHolder {
    ImageView icon;
    TextView titleText;
    TextView timeText;
}
