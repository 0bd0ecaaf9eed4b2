/*
 * Two-page sale screen: page 0 is GoodsCategoryFragment(6) and page 1 is PromotionGoodsFragment,
 * switched by the two header texts or by swiping. The action button's label holds the sort state:
 * the sort label posts CategoriesSortEvent and GoodsSortEvent with 1, and the OK label posts them
 * with 2. Status 4 from either event restores the sort label. The activity is registered with
 * EventBus from onCreate until onDestroy.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.event.CategoriesSortEvent;
import com.hk.pelderix.event.GoodsSortEvent;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.fragment.GoodsCategoryFragment;
import com.hk.pelderix.ui.fragment.PromotionGoodsFragment;
import com.hk.pelderix.ui.widget.AggViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GoodsSaleActivity extends BaseActivity2 implements View.OnClickListener {

    private GoodsSaleViewHolder views = new GoodsSaleViewHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_sale);

        // The firstText and secondText views are stored as titleText and subtitleText.
        views.titleText = (TextView) findViewCompat(R.id.firstText);
        views.subtitleText = (TextView) findViewCompat(R.id.secondText);
        views.pager = (AggViewPager) findViewCompat(R.id.viewPager);
        views.actionButton = (Button) findViewCompat(R.id.actionButton);
        views.actionButton.setText(getString(R.string.goods_sort));

        views.titleText.setOnClickListener(this);
        views.subtitleText.setOnClickListener(this);
        views.actionButton.setOnClickListener(this);
        views.titleText.setText(getString(R.string.goods_sales_title));
        views.subtitleText.setText(getString(R.string.goods_set_price_and_stock));

        GoodsCategoryFragment categoryFragment = GoodsCategoryFragment.newInstance(6);
        PromotionGoodsFragment promotionFragment = new PromotionGoodsFragment();
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(categoryFragment);
        fragments.add(promotionFragment);
        TabFragmentPagerAdapter<Fragment> pagerAdapter = new TabFragmentPagerAdapter<Fragment>(
                getSupportFragmentManager(), fragments, null);
        views.pager.setAdapter(pagerAdapter);
        views.pager.setOnPageChangeListener(new GoodsSaleSwitchListener(this));
        // Selects page 0. Because the index is not 2, the action button is hidden.
        setTabIndex(0);
        EventBus.getDefault().register(this);
    }

    public final void setTabIndex(int tabIndex) {
        // The two flags are computed separately, so any index other than 0 or 1 unselects and
        // greys both texts.
        boolean isFirst = tabIndex == 0;
        boolean isSecond = tabIndex == 1;
        views.titleText.setSelected(isFirst);
        views.subtitleText.setSelected(isSecond);
        views.titleText.setTextColor(getResources().getColor(isFirst ? R.color.primary
                : R.color.text_gray));
        views.subtitleText.setTextColor(getResources().getColor(isSecond ? R.color.primary
                : R.color.text_gray));
        views.pager.setCurrentItem(tabIndex);
        // The action button shows only when tabIndex is 2, so calls with 0 or 1 hide it.
        views.actionButton.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.firstText:
            // These clicks only move the pager; the text styling is not changed here.
            views.pager.setCurrentItem(0);
            break;
        case R.id.secondText:
            views.pager.setCurrentItem(1);
            break;
        case R.id.actionButton:
            // The label text decides the branch: the sort label starts sorting, the OK label
            // confirms, and any other text does nothing.
            if (views.actionButton.getText().toString().equals(getString(R.string.goods_sort))) {
                views.actionButton.setText(getString(R.string.action_ok));

                EventBus.getDefault().post(new CategoriesSortEvent(1));
                EventBus.getDefault().post(new GoodsSortEvent(1));
            } else if (views.actionButton.getText().toString().equals(getString(R.string.action_ok))) {
                EventBus.getDefault().post(new CategoriesSortEvent(2));
                EventBus.getDefault().post(new GoodsSortEvent(2));
            }
            break;
        }
    }

    public void onEventMainThread(CategoriesSortEvent event) {
        // Unlike GoodsOnSellActivity, ending sorting here only resets the label, because this
        // screen has no footer.
        if (event.sort_status == 4) {
            views.actionButton.setText(getString(R.string.goods_sort));
        }
    }

    public void onEventMainThread(GoodsSortEvent event) {
        if (event.sort_status == 4) {
            views.actionButton.setText(getString(R.string.goods_sort));
        }
    }
}
