/*
 * Forwards list item clicks to CategoryFragment.selectCategory, first converting the adapter
 * position into an index into the category data.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class CouponItemOnClickListener implements
		AdapterView.OnItemClickListener {
	private CategoryFragment owner;

	CouponItemOnClickListener(final CategoryFragment categoryFragment) {
		owner = categoryFragment;
	}

	public final void onItemClick(final AdapterView<?> adapterView, final View view,
			final int position, final long id) {
		// The adapter position counts header rows, so they are subtracted. With one header, a
		// click at position 3 selects index 2.
		CategoryFragment.selectCategory(owner, position - owner.views.listView.getHeaderViewsCount());
	}
}
