/*
 * Two-tab pager screen: subclasses supply the two GoodsCategoryFragment pages, which go into a
 * TabFragmentPagerAdapter in that order. Tab clicks move the pager, page changes call selectTab
 * through TabPageChangeListener2, and selectTab sets selected state, text colors and the pager
 * item together, so tabs and pages stay matched whichever side changes.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.fragment.GoodsCategoryFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class TabPagerActivity extends BaseActivity2 implements View.OnClickListener {
    protected TabViews2 holder = new TabViews2();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_goods_category_first_tab:
                // Only the pager item changes here; the page listener then updates the tabs.
                holder.viewPager.setCurrentItem(0);
                break;
            case R.id.text_goods_category_second_tab:
                holder.viewPager.setCurrentItem(1);
                break;
        }
    }

    protected abstract GoodsCategoryFragment createFirstPage();

    protected abstract GoodsCategoryFragment createSecondPage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_category_fragment);
        // holder must be filled before the listeners or selectTab use it.
        holder.firstTab = findViewCompat(R.id.text_goods_category_first_tab);
        holder.secondTab = findViewCompat(R.id.text_goods_category_second_tab);
        holder.viewPager = findViewCompat(R.id.view_pager_goods_category_container);
        holder.container = findViewCompat(R.id.goods_category_container);
        holder.firstTab.setOnClickListener(this);
        holder.secondTab.setOnClickListener(this);
        GoodsCategoryFragment page0 = createFirstPage();
        GoodsCategoryFragment page1 = createSecondPage();

        List<GoodsCategoryFragment> pages = new ArrayList<GoodsCategoryFragment>();
        // List order fixes positions: index 0 belongs to the first tab and index 1 to the second,
        // matching onClick and selectTab.
        pages.add(page0);
        pages.add(page1);

        TabFragmentPagerAdapter<GoodsCategoryFragment> adapter = new TabFragmentPagerAdapter<GoodsCategoryFragment>(
            getSupportFragmentManager(), pages, null);
        holder.viewPager.setAdapter(adapter);
        holder.viewPager.setOnPageChangeListener(new TabPageChangeListener2(this));
        // Sets the starting highlight and shows page 0.
        selectTab(true);
    }

    public final void selectTab(boolean isFirst) {

        // Exactly one tab is selected and red, the other gray.
        holder.firstTab.setSelected(isFirst);
        holder.secondTab.setSelected(!isFirst);

        holder.firstTab.setTextColor(getResources().getColor(
            isFirst ? R.color.common_red : R.color.common_gray));
        holder.secondTab.setTextColor(getResources().getColor(
            isFirst ? R.color.common_gray : R.color.common_red));
        holder.viewPager.setCurrentItem(isFirst ? 0 : 1);
    }
}
