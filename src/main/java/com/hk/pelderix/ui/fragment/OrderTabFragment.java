/*
 * The main order screen: a ViewPager of five OrderListFragments by state, under a sliding tab
 * strip whose titles show counts. Header controls open search, sign-order, self-pick and a
 * date-range dialog. Counts come from OrderCountCallback2, after the stats request sent on each
 * resume, and from UpdateOrderTabTextEvent posted by the child lists; both feed updateTabTitle.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.event.NewOrderComingEvent;
import com.hk.pelderix.event.UpdateOrderTabTextEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.SelfPickListActivity;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.widget.OrderPagerSlidingTabStrip;
import com.hk.pelderix.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public final class OrderTabFragment extends BaseFragment {

    /**
     * Filled in onViewCreated; the event handler and updateTabTitle read its pager and tab strip
     * afterwards.
     */
    private OrderTabHolder tabHolder = new OrderTabHolder();

    /**
     * Created in onViewCreated; updateTabTitle edits the title list that this adapter returns.
     */
    private TabFragmentPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_order_tab, container, false);
        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到新订单通知
     */
    public final void onEventMainThread(NewOrderComingEvent event) {
        int currentItem = tabHolder.viewPager.getCurrentItem();
        // A new order refreshes the first tab, state 20, only when that tab is on screen; other
        // tabs are not touched.
        if (currentItem == 0) {
            // 当前显示待接单
            Logger.debug(getLogTag(),"收到新订单提醒，刷新待接单列表");
            try {
                // A failure in the cast or the refresh is printed, not thrown, so the event cannot
                // crash the main thread.
                OrderListFragment currentFragment = (OrderListFragment) pagerAdapter.getItem(currentItem);
                currentFragment.refreshData(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新订单tab计数显示
     */
    public final void onEventMainThread(UpdateOrderTabTextEvent event) {
        this.updateTabTitle(event.orderState, event.orderCount);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlike OrderPagerFragment, this stats request takes no time bounds.
        StoreApi.getOrderStats(new OrderCountCallback2(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabHolder.tabStrip = (OrderPagerSlidingTabStrip) this.findView(R.id.tab_order);
        tabHolder.tabStrip.setShouldExpand(false);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabHolder.tabStrip.setTabWidth(dm.widthPixels / 5);
        // ViewPager
        tabHolder.viewPager = (ViewPager) this.findView(R.id.pager_order);
        // title
        tabHolder.titleText = (TextView) findView(R.id.title);
        // The date view is shown and wired at the end of this method, where a tap opens the
        // date-range dialog.
        View date = findView(R.id.id_select);
        tabHolder.titleText.setText(R.string.order_date_title);
        List<Fragment> fragments = new ArrayList<Fragment>();
        // These lists get no time bounds, so each uses the plain state query; their order puts
        // states 20, 30, 35, 40 and 0 at positions 0 to 4.
        fragments.add(OrderListFragment.newInstance(20));    // 待接单
        fragments.add(OrderListFragment.newInstance(30)); // 待发货
        fragments.add(OrderListFragment.newInstance(35));    // 配送中
        fragments.add(OrderListFragment.newInstance(40));   // 已完成
        fragments.add(OrderListFragment.newInstance(0)); // 已取消
        // titles
        List<String> titles = new ArrayList<String>();
        titles.add(getString(R.string.label_order_nimus));
        titles.add(getString(R.string.label_order_toflex));
        titles.add(getString(R.string.label_order_flexed));
        titles.add(getString(R.string.label_order_done));
        titles.add(getString(R.string.label_order_cancel));
        // create pager adapter
        pagerAdapter = new TabFragmentPagerAdapter(this.getChildFragmentManager(), fragments, titles);
        tabHolder.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so all five list fragments are kept alive rather than
        // recreated when tabs change.
        tabHolder.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabHolder.tabStrip.setViewPager(tabHolder.viewPager);

        // The sign-order, self-pick and search controls each start their activity with no extras.
        final View signBt = this.findView(R.id.btn_sign_order);
        signBt.setOnClickListener(new SignOrderClickListener2(this));
        findView(R.id.btn_self_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SelfPickListActivity.class));
            }
        });
        final View searchIcon = this.findView(R.id.id_search);
        searchIcon.setVisibility(View.VISIBLE);
        searchIcon.setOnClickListener(new SearchClickListener(this));
        date.setVisibility(View.VISIBLE);
        // The listener gets this fragment so the dialog and its picker listeners can use its
        // context, its child fragment manager and startActivity.
        date.setOnClickListener(new DateRangeDialogListener(this));

    }

    /**
     * Sets one tab's title from a state code and a count; codes other than 20, 30, 35, 40 and 0
     * return without change. For (40, 3), position 3 becomes the done label plus "/3". A count of
     * 0 or less shows the label alone, which clears an old count.
     */
    final void updateTabTitle(int orderState, int orderCount) {
        String tabName;
        int tabPosition = -1;
        switch (orderState) {
            case 20:
                tabPosition = 0;
                tabName = getString(R.string.label_order_nimus);
                break;
            case 30:
                tabPosition = 1;
                tabName = getString(R.string.label_order_toflex);
                break;
            case 35:
                tabPosition = 2;
                tabName = getString(R.string.label_order_flexed);
                break;
            case 40:
                tabPosition = 3;
                tabName = getString(R.string.label_order_done);
                break;
            case 0:
                tabPosition = 4;
                tabName = getString(R.string.label_order_cancel);
                break;
            default:
                return;
        }
        if (orderCount > 0) {
            tabName += "/" + orderCount;
        }
        List<String> titles = pagerAdapter.getTitles();
        // Replacing the title in place keeps all five titles in order before the strip redraws.
        titles.remove(tabPosition);
        titles.add(tabPosition, tabName);
        // 更新tabStrip界面
        tabHolder.tabStrip.notifyDataSetChanged();
    }
}
