/*
 * Holds the main screen's container and parallel arrays of tab icons, selected icons and labels.
 */
package com.hk.pelderix.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MainViewHolder {
    LinearLayout container;
    ImageView[] tabIcons;
    ImageView[] tabSelectedIcons;
    TextView[] tabTexts;

    MainViewHolder() {
    }
}
