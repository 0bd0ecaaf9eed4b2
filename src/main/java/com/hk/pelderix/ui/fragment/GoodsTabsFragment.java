/*
 * Hosts two GoodsListFragment2 pages, shelf (type 1) and unchecked (type 6), in a ViewPager with a
 * tab strip, and writes item counts into their tab titles. Counts arrive two ways. loadCounts asks
 * the server on every resume and on each RefreshGoodsTabCountEvent, and GoodsCountCallback2 passes
 * the totals to updateTabTitle. UpdateMyGoodsTabTextEvent from the lists calls updateTabTitle
 * directly. The titles list owned by pagerAdapter is edited in place, and the tab strip is then
 * redrawn.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.hk.pelderix.R;
import com.hk.pelderix.event.RefreshGoodsTabCountEvent;
import com.hk.pelderix.event.UpdateMyGoodsTabTextEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class GoodsTabsFragment extends BaseFragment {

	private TabHolder holder = new TabHolder();

	private TabFragmentPagerAdapter pagerAdapter;

	private void loadCounts() {
		StoreApi.getHome(new GoodsCountCallback2(this));
	}

	/**
	 * Maps a list type to its tab index and base title, and returns without change for any other
	 * type. A total above zero is appended: type 1 with 8 gives the shelf title followed by " 8",
	 * while 0 leaves the bare title.
	 */
	final void updateTabTitle(int listType, int total) {
		String title;
		int index;
		switch (listType) {
		case 1:
			index = 0;
			title = getString(R.string.tab_shelf);
			break;
		case 6:
			index = 1;
			title = getString(R.string.tab_unchecked);
			break;
		case 4:
			index = 2;
			title = getString(R.string.tab_not_pass);
			break;
		default:
			return;
		}
		if (total > 0) {
			title = title + " " + total;
		}
		List<String> titles = pagerAdapter.getTitles();
		// Removing and then adding at the same index replaces one title and keeps the others in
		// order.
		titles.remove(index);
		titles.add(index, title);
		holder.tabStrip.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater
				.inflate(R.layout.layout_my_goods, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(RefreshGoodsTabCountEvent event) {
		loadCounts();
	}

	public void onEventMainThread(UpdateMyGoodsTabTextEvent event) {
		updateTabTitle(event.type, event.totalCount);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadCounts();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		holder.tabStrip = (PagerSlidingTabStrip) findView(R.id.tabStrip);
		holder.viewPager = (ViewPager) findView(R.id.viewPager);
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(GoodsListFragment2.newInstance(1));
		fragments.add(GoodsListFragment2.newInstance(6));
		List<String> titles = new ArrayList<>();
		titles.add(getString(R.string.tab_shelf));
		titles.add(getString(R.string.tab_unchecked));
		pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(),
				fragments, titles);
		holder.viewPager.setAdapter(pagerAdapter);
		// The offscreen limit equals the page count, so both pages stay created while the user
		// switches tabs.
		holder.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		holder.tabStrip.setViewPager(holder.viewPager);
	}

}
