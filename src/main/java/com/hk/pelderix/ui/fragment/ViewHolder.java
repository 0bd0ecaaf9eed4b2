/*
 * Groups a RecyclerView and a title TextView as package-visible fields.
 */
package com.hk.pelderix.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

final class ViewHolder {

	RecyclerView recyclerView;

	TextView titleView;

}
