/*
 * Keeps the rows in a protected list that subclasses read and may replace, and serves it through
 * the DataSource operations. clear, addItem and a non-empty setItems call notifyDataSetChanged so
 * the list view redraws. getView is left to subclasses.
 */
package com.hk.pelderix.ui.adapter;

import android.view.View;
import android.widget.BaseAdapter;

import com.hk.pelderix.list.DataSource;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter implements
		DataSource<T> {
	protected List<T> items = new ArrayList<>();

	@SuppressWarnings("unchecked")
	protected <T extends View> T findView(final View parent, final int
			viewId) {
		return (T) parent.findViewById(viewId);
	}

	@Override
	public final void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public final void addItem(final T item) {
		items.add(item);
		notifyDataSetChanged();
	}

	@Override
	public final void setItems(final List<T> items) {
		// Appends to the current rows rather than replacing them; a null or empty list changes
		// nothing and skips the redraw.
		if (items != null && !items.isEmpty()) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public final List<T> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(final int position) {

		// Out-of-range positions, such as -1 or getCount(), return null instead of throwing.
		return (position < 0 || position >= items.size()) ?
				null : items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}


}
