/*
 * Groups the views of an order entry form, including its text fields, icons and back button, as
 * package-visible fields with no behaviour of their own.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class OrderFormHolder {
    LinearLayout container;
    EditText titleEdit;
    EditText countEdit;
    EditText priceEdit;
    EditText addressEdit;
    EditText phoneEdit;
    ImageView arrowIcon;
    EditText remarkEdit;
    ImageView thumbnail;
    ImageButton backButton;
}
