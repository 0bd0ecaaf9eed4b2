/*
 * Three-tab goods page: a ViewPager of GoodsListFragment2 pages, titled by PagerSlidingTabStrip,
 * for created, selling and below-shelf goods. Each page gets a copy of this fragment's arguments
 * plus EXTRA_TYPE -111 and its own EXTRA_STORAGE_TYPE of 0, 1 or 2. Clicks on the search button
 * and btn_move go to the page currently shown, so onClick relies on onViewCreated having built
 * pagerAdapter.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.hk.pelderix.R;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class GoodsTabFragment extends BaseFragment implements View.OnClickListener {

    private GoodsTabViews views = new GoodsTabViews();
    private TabFragmentPagerAdapter<GoodsListFragment2> pagerAdapter;

    private GoodsListFragment2 createTabFragment(int tabType) {
        GoodsListFragment2 fragment = new GoodsListFragment2();
        Bundle arguments = getArguments();
        // Copying the Bundle keeps the three pages from writing their EXTRA_STORAGE_TYPE into one
        // shared arguments object.
        Bundle bundle = arguments == null ? new Bundle() : new Bundle(arguments);
        bundle.putInt("EXTRA_TYPE", -111);
        bundle.putInt("EXTRA_STORAGE_TYPE", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b20_btn_right:
            case R.id.btn_move:
                // The title bar's search icon and btn_move are forwarded to the page fragment at
                // the index returned by the pager.
                int index = views.viewPager.getCurrentItem();
                GoodsListFragment2 fragment = (GoodsListFragment2) pagerAdapter.getItem(index);
                fragment.onClick(v);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        views.tabStrip = (PagerSlidingTabStrip) findView(R.id.tabStrip);
        views.viewPager = (ViewPager) findView(R.id.viewPager);

        List<GoodsListFragment2> fragments = new ArrayList<>();
        fragments.add(createTabFragment(0));
        fragments.add(createTabFragment(1));
        fragments.add(createTabFragment(2));

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_created_goods));
        titles.add(getString(R.string.tab_selling_goods));
        titles.add(getString(R.string.tab_below_shelf_goods));

        pagerAdapter = new TabFragmentPagerAdapter<>(getChildFragmentManager(), fragments, titles);
        views.viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (3), so no page is destroyed when switching
        // tabs.
        views.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        views.tabStrip.setViewPager(views.viewPager);
    }
}
