/*
 * Holds the shipping-fee form widgets, which ShippingFeeFragment.onViewCreated sets and
 * SaveClickListener reads.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.EditText;

/**
 * 运费的ViewHolder
 */
final class ShippingFeeViewHolder {
    View saveButton;
    EditText shippingFeeInput;
    EditText freeMinAmountInput;
    EditText startFreeInput;
}
