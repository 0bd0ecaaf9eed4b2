/*
 * Caches one system-message row's views, including the unread icon, texts, swipe layout, delete
 * area and both action buttons.
 */
package com.hk.pelderix.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

public final class SystemMsgViewHolder {
	ImageView stateIcon;
	TextView typeText;
	TextView timeText;
	TextView contentText;
	public SwipeLayout swipeLayout;
	public View deleteView;
	public View detailButton;
	public View actionButton;
}
