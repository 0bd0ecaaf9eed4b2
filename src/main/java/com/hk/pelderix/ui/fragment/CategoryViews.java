/*
 * View references for GoodsCategoryFragment, bound in its onViewCreated and used by
 * CategoryRefreshCallback to switch the content and empty layouts.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

final class CategoryViews {
	ViewGroup contentLayout;
	ImageView emptyIcon;
	TextView emptyText;
	View emptyLayout;
	ListView listView;
}
