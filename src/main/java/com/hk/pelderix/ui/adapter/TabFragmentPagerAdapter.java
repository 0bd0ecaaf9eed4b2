package com.hk.pelderix.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.al;

import java.util.ArrayList;
import java.util.List;

public final class TabFragmentPagerAdapter<T extends Fragment> extends al {

	private List<T> fragments;
	private List<String> titles = new ArrayList<String>();

	public TabFragmentPagerAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		if (titles != null)
			this.titles.addAll(titles);
	}

	/** 页面数量 */
	@Override
	public final int a() {
		return fragments != null ? fragments.size() : 0;
	}

	/** 指定位置的页面 */
	@Override
	public final Fragment a(int position) {
		return fragments.get(position);
	}

	/** 页面标题 */
	@Override
	public final CharSequence b(int position) {
		return titles != null && !titles.isEmpty() ? titles.get(position) : super.b(position);
	}

	public List<String> getTitles() {
		return titles;
	}
}
