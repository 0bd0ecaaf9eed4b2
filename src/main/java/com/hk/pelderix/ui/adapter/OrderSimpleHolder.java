/*
 * Holds the views of one simple order row, used for orders in state 40 or 0.
 */
package com.hk.pelderix.ui.adapter;

import android.view.View;
import android.widget.TextView;

final class OrderSimpleHolder {

    TextView buyerNameText;
    TextView typeText;
    TextView orderNumberText;
    TextView timeText;
    TextView amountText;
    View commentLayout;
    TextView commentText;
    TextView commentStateText;
    TextView deleteButton;
}
