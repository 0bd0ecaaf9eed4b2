/*
 * Pager adapter that serves a caller-owned list of fragments and a copied list of tab titles by
 * position.
 */
package com.hk.pelderix.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

	private List<T> fragments;
	private List<String> titles = new ArrayList<String>();

	public TabFragmentPagerAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
		super(fm);
		// The fragment list is kept by reference, so outside changes to it alter the page count;
		// the titles are copied.
		this.fragments = fragments;
		if (titles != null)
			this.titles.addAll(titles);
	}

	/** 页面数量 */
	@Override
	public final int getCount() {
		return fragments != null ? fragments.size() : 0;
	}

	/** 指定位置的页面 */
	@Override
	public final Fragment getItem(int position) {
		return fragments.get(position);
	}

	/** 页面标题 */
	@Override
	public final CharSequence getPageTitle(int position) {
		// An empty title list falls back to the default title, and a title list shorter than the
		// fragment list throws for the later positions.
		return titles != null && !titles.isEmpty() ? titles.get(position) : super.getPageTitle(position);
	}

	public List<String> getTitles() {
		return titles;
	}
}
