/*
 * Holds one bank card row's views, filled by BankCardAdapter when the row is inflated and read
 * back from the view tag when binding; the constructor ignores its adapter argument.
 */
package com.hk.pelderix.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

/**
 * Cached ViewHolder for ListView
 */
public final class CardViewHolder {
    ImageView icon;
    TextView bankName;
    TextView cardType;
    TextView cardNumber;
    TextView defaultTag;
    TextView moreButton;
    SwipeLayout swipeLayout;

    public CardViewHolder(BankCardAdapter adapter) {

    }
}
