/*
 * Builds a four-tab pager. Each tab is a ShopPointListFragment whose shopId comes from TAB_TYPES,
 * labelled by the TAB_TITLES entry at the same index. The tabs are built in onViewCreated after
 * the layout is inflated, then the pager adapter is attached to the ViewPager and the tab strip is
 * bound to it.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.widget.OrderPagerSlidingTabStrip;
import com.hk.pelderix.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class OrderTabFragment2 extends BaseFragment {
	/**
	 * Read by index alongside TAB_TITLES, so both arrays must keep the same length and order.
	 */
	private static final String[] TAB_TYPES =
			{ "", "market", "rebate", "cash" };

	private static final String[] TAB_TITLES =
			{ "全部", "超市收入", "返佣收入", "提现记录" };

	/**
	 * Created with the fragment; its two views are filled in onViewCreated.
	 */
	private OrderTabViewHolder tabViews = new OrderTabViewHolder();
	private TabFragmentPagerAdapter pagerAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		tabViews.tabStrip = (OrderPagerSlidingTabStrip) findView(R.id.tab_layout);
		tabViews.viewPager = (ViewPager) findView(R.id.viewpager);
		// tab strip height of 40dp
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						CommonUtils.dpToPx(getContext(), 40));
		// Replacing the strip's params with LinearLayout.LayoutParams assumes its parent is a
		// LinearLayout.
		tabViews.tabStrip.setLayoutParams(params);
		initTabs();
	}

	private void initTabs() {
		List<ShopPointListFragment> tabItems = new ArrayList<>();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < TAB_TITLES.length; i++) {
			titles.add(TAB_TITLES[i]);
			String type = TAB_TYPES[i];
			ShopPointListFragment item = new ShopPointListFragment();
			// Each tab fragment receives its type through the shopId field rather than through
			// arguments.
			item.shopId = type;
			tabItems.add(item);
		}

		pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), tabItems, titles);
		tabViews.viewPager.setAdapter(pagerAdapter);
		// An offscreen limit equal to the page count keeps all four pages alive, so switching tabs
		// does not recreate them.
		tabViews.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		// bind the tabs to the ViewPager
		tabViews.tabStrip.setViewPager(tabViews.viewPager);

		// preload Order class
		try {
			Class.forName("Order");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
