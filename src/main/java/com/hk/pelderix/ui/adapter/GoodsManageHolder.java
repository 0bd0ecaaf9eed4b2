package com.hk.pelderix.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

/**
 * Views of one GoodsManageAdapter row, kept in its tag: a image, b name, c size or verify message,
 * d price, e and f the third and fourth labels, g the swipe layout, h the trash can, i btn_first,
 * j the basic layout, k the delisted layout.
 */
final class GoodsManageHolder {
    ImageView a;
    TextView b;
    TextView c;
    TextView d;
    TextView e;
    TextView f;
    SwipeLayout g;
    View h;
    View i;
    View j;
    View k;
}
