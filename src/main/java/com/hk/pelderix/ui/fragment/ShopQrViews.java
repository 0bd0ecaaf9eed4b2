/*
 * Holder for the shop QR screen's widgets, filled in onViewCreated.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ShopQrViews {
    TextView shopNameView;
    ImageView logoView;
    ImageView qrImageView;
    View qrContainer;
}
