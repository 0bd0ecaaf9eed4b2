/*
 * Holds BusyTimeFragment's views from the list header and footer, looked up once in onViewCreated
 * and then read by the fragment and its callbacks.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

final class ViewHolder2 {
    TextView beginTimeView;
    TextView endTimeView;
    TextView openStateText;//营业或休息
    ImageView openStateIcon;//营业或休息
    TextView deliveryTitleText;
    TextView deliveryText;
    ImageView deliveryIcon;
    View addButton;
    Button submitButton;
    ListView listView;
}
