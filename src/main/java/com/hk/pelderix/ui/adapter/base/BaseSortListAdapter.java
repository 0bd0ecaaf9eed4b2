package com.hk.pelderix.ui.adapter.base;

import android.content.Context;

import com.hk.pelderix.ui.adapter.BaseListAdapter;

import java.util.List;

/**
 * List adapter for reordering: keeps the context its rows inflate with, and moves items by
 * removeItem and insertItem.
 */
public abstract class BaseSortListAdapter<T> extends BaseListAdapter<T> {
	protected Context context;

	public BaseSortListAdapter(Context context, List<T> items) {
		this.context = context;
		setItems(items);
	}

	public void removeItem(int position) {
		items.remove(position);
		notifyDataSetChanged();
	}

	public void insertItem(T item, int position) {
		items.add(position, item);
		notifyDataSetChanged();
	}
}
