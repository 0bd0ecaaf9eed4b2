package com.hk.pelderix.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

/**
 * Views of one GoodsManageAdapter row, kept in its tag. firstText shows the size or the verify
 * message; thirdText and fourthText are the row's two labels.
 */
final class GoodsManageHolder {
    ImageView goodsImage;
    TextView nameText;
    TextView firstText;
    TextView priceText;
    TextView thirdText;
    TextView fourthText;
    SwipeLayout swipeLayout;
    View trashCan;
    View firstButton;
    View basicLayout;
    View delistedLayout;
}
