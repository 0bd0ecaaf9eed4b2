/*
 * Two-page goods screen: page 0 is GoodsCategoryFragment(0) and page 1 is DownGoodsTabFragment,
 * switched by the two header texts or by swiping. The action button's label holds the sort state.
 * Pressing it as "sort" posts CategoriesSortEvent and GoodsSortEvent with 1 and opens
 * GoodsListSortActivity; pressing it as "OK" posts them with 2. Status 4 from either event type
 * restores the label and footer. The footer opens GoodsCommonSearchActivity, and the activity is
 * registered with EventBus from onCreate until onDestroy.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.event.CategoriesSortEvent;
import com.hk.pelderix.event.GoodsSortEvent;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.fragment.DownGoodsTabFragment;
import com.hk.pelderix.ui.fragment.GoodsCategoryFragment;
import com.hk.pelderix.ui.widget.AggViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GoodsOnSellActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * This is set through setSortType. A value of -2 makes a first-page search use type 5.
     */
    private int sortType;
    /**
     * This is null until the first non-empty load. After that it holds only the latest loaded
     * batch, which is passed to the sort page.
     */
    private ArrayList<Goods> goodsList;

    protected GoodsOnSellViewHolder views = new GoodsOnSellViewHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_goods_tabs);

        views.firstText = (TextView) findViewCompat(R.id.firstText);
        views.secondText = (TextView) findViewCompat(R.id.secondText);
        views.pager = (AggViewPager) findViewCompat(R.id.viewPager);
        views.actionButton = (Button) findViewCompat(R.id.actionButton);
        views.actionButton.setText(getString(R.string.goods_sort));
        views.sortIntroView = findViewCompat(R.id.contentView);
        views.footerView = findViewCompat(R.id.footerView);

        views.firstText.setOnClickListener(this);
        views.secondText.setOnClickListener(this);
        views.actionButton.setOnClickListener(this);
        views.footerView.setOnClickListener(this);

        GoodsCategoryFragment onlineFragment = GoodsCategoryFragment.newInstance(0);
        DownGoodsTabFragment statusFragment = DownGoodsTabFragment.newInstance();

        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(onlineFragment);
        fragments.add(statusFragment);

        // The titles are null because the two header texts act as the tabs.
        TabFragmentPagerAdapter<Fragment> pagerAdapter = new TabFragmentPagerAdapter<Fragment>(
                getSupportFragmentManager(), fragments, null);
        views.pager.setAdapter(pagerAdapter);
        views.pager.setOnPageChangeListener(new GoodsOnSellSwitchListener(this));
        setSortMode(true);
        // Registering last means events only arrive once the views are set up. The
        // onEventMainThread handlers run on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * true selects the first text, page 0 and a visible action button; false selects the second
     * text and page 1, and hides the action button.
     */
    public final void setSortMode(boolean isSortMode) {
        views.firstText.setSelected(isSortMode);
        views.secondText.setSelected(!isSortMode);
        views.firstText.setTextColor(getResources().getColor(isSortMode ? R.color.primary
                : R.color.text_gray));
        views.secondText.setTextColor(getResources().getColor(isSortMode ? R.color.text_gray
                : R.color.primary));
        views.pager.setCurrentItem(isSortMode ? 0 : 1);
        views.actionButton.setVisibility(isSortMode ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
        case R.id.firstText:
            views.actionButton.setVisibility(View.VISIBLE);
            views.pager.setCurrentItem(0);
            break;
        case R.id.secondText:
            views.pager.setCurrentItem(1);
            views.actionButton.setVisibility(View.GONE);
            break;
        case R.id.actionButton:
            // The label text decides the branch: the sort label starts sorting, the OK label
            // confirms, and any other text does nothing.
            if (views.actionButton.getText().toString().equals(getString(R.string.goods_sort))) {
                views.actionButton.setText(getString(R.string.action_ok));

                EventBus.getDefault().post(new CategoriesSortEvent(1));
                EventBus.getDefault().post(new GoodsSortEvent(1));

                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                // The intro overlay appears until the "has_show_sort_intro" preference is true.
                // This code only reads that preference.
                Boolean hasShowIntro = defaultSharedPreferences.getBoolean("has_show_sort_intro", false);
                if (!hasShowIntro) {
                    views.sortIntroView.setVisibility(View.VISIBLE);
                    views.sortIntroView.setOnTouchListener(new GoodsOnSellTouchListener(this));
                } else {
                    views.sortIntroView.setVisibility(View.GONE);
                }
                // The footer stays hidden while sorting and comes back on a status 4 event.
                views.footerView.setVisibility(View.GONE);
                // The loaded goods are reordered on the sort page, which ends sorting as it closes.
                startActivity(new Intent(this, GoodsListSortActivity.class)
                        .putExtra(GoodsListSortActivity.EXTRA_LIST, goodsList));
            } else if (views.actionButton.getText().toString().equals(getString(R.string.action_ok))) {
                EventBus.getDefault().post(new CategoriesSortEvent(2));
                EventBus.getDefault().post(new GoodsSortEvent(2));
            }
            break;
        case R.id.footerView:
            // searching stops repeated taps from opening several search screens until onResume
            // clears it.
            if (!searching) {
                searching = true;
                Intent intent = new Intent(GoodsOnSellActivity.this, GoodsCommonSearchActivity.class);
                // Example: page 0 with sortType -2 sends 5, page 0 otherwise sends 1, and page 1
                // sends 11.
                if (views.pager.getCurrentItem() == 0) {
                    intent.putExtra("search_data_type", sortType == -2 ? 5 : 1);
                } else {
                    intent.putExtra("search_data_type", 11);
                }
                startActivity(intent);
            }
            break;
        }

    }

    boolean searching = false;

    @Override
    protected void onResume() {
        super.onResume();
        searching = false;
    }

    public void onEventMainThread(CategoriesSortEvent event) {
        // Status 4 ends sorting, and GoodsListSortActivity posts it as it finishes.
        if (event.sort_status == 4) {
            views.actionButton.setText(getString(R.string.goods_sort));
            views.footerView.setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(GoodsSortEvent event) {
        if (event.sort_status == 4) {
            views.actionButton.setText(getString(R.string.goods_sort));
            views.footerView.setVisibility(View.VISIBLE);
        }
    }

    public final void setSortType(int type) {
        this.sortType = type;
    }

    public final void onGoodsLoaded(String keyword, List<Goods> dataList) {
        // A null or empty result hides the action button, so sorting cannot start with no goods.
        if (dataList != null && dataList.size() > 0) {
            if (goodsList == null) {
                goodsList = new ArrayList<Goods>();
            } else {
                // The list is cleared before refilling, so goods from earlier loads are not kept.
                goodsList.clear();
            }
            goodsList.addAll(dataList);
            views.actionButton.setVisibility(View.VISIBLE);
        } else {
            views.actionButton.setVisibility(View.GONE);
        }
    }
}
