/*
 * Holder for the service-area widgets, filled in onViewCreated and used by both callbacks.
 */
package com.hk.pelderix.ui.fragment;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

final class ServiceAreaViews {
    ListView listView;
    TextView emptyHint;
    TextView hintText;
    LinearLayout submitBar;
    TextView selectAllButton;
}
