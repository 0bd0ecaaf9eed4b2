package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * GoodsEditFragment2 的 ViewHolder
 */
final class DialogViewHolder {
    /**
     * Plain holder with package-visible fields; each stays null until something assigns it.
     */
    View container;
    EditText searchInput;
    View clearButton;
    View emptyView;
    View divider;
    EditText quantityInput;
    ImageView leftIcon;
    ImageView rightIcon;
    EditText secondInput;
    EditText thirdInput;
    EditText fourthInput;
    TextView titleText;
    TextView countLabel;
}
