/*
 * Shows the five order-state lists for a fixed date range in a ViewPager, under a sliding tab
 * strip whose titles carry counts. The range arrives as yyyy/MM/dd strings under starttime and
 * endTime. onCreate parses it once, and the result is passed to every OrderListFragment and to the
 * stats request in onResume. Counts reach updateTabTitle from OrderCountCallback3 and from
 * UpdateOrderTabTextEvent posted by the child lists. EventBus registration runs from onCreate to
 * onDestroy.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hk.pelderix.R;
import com.hk.pelderix.event.NewOrderComingEvent;
import com.hk.pelderix.event.UpdateOrderTabTextEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.widget.OrderPagerSlidingTabStrip;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 按日期筛选的订单列表
 */
public final class OrderPagerFragment extends BaseFragment {

    /**
     * Holds the tab strip and ViewPager that onViewCreated looks up; the event handlers and
     * updateTabTitle read them afterwards.
     */
    private SpareTabViews tabViews = new SpareTabViews();

    private TabFragmentPagerAdapter pagerAdapter;
    private long startTime;
    private long endTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle arg = getArguments();
        if (arg != null) {
            startTime = CommonUtils.parseTime(arg.getString("starttime"), "yyyy/MM/dd");
            endTime = CommonUtils.parseTime(arg.getString("endTime"), "yyyy/MM/dd");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_order_tab2, container, false);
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
        // A new order triggers a refresh only when the first tab, state 20, is on screen; other
        // tabs are left alone.
        int currentItem = tabViews.viewPager.getCurrentItem();
        if (currentItem == 0) {
            // 当前显示待接单
            Logger.debug(getLogTag(),"收到新订单提醒，刷新待接单列表");
            try {
                // The cast and refresh are wrapped, so a failure is printed instead of being
                // thrown on the main thread.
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
        // Stats are requested on every resume with the parsed bounds, so the counts update each
        // time the user returns to this screen.
        StoreApi.getOrderStat(startTime, endTime, new OrderCountCallback3(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabViews.tabStrip = (OrderPagerSlidingTabStrip) this.findView(R.id.tab_order);
        tabViews.tabStrip.setShouldExpand(false);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Each tab gets a fifth of the screen width, so 1080 px gives 216 px, one slot for each of
        // the five fragments below.
        tabViews.tabStrip.setTabWidth(dm.widthPixels / 5);
        // ViewPager
        tabViews.viewPager = (ViewPager) this.findView(R.id.pager_order);
        List<Fragment> fragments = new ArrayList<Fragment>();
        // The list order fixes the tab positions: states 20, 30, 35, 40 and 0 land at positions 0
        // to 4, the same mapping updateTabTitle uses.
        fragments.add(OrderListFragment.newInstance(20, startTime, endTime));    // 待接单
        fragments.add(OrderListFragment.newInstance(30, startTime, endTime)); // 待发货
        fragments.add(OrderListFragment.newInstance(35, startTime, endTime));    // 配送中
        fragments.add(OrderListFragment.newInstance(40, startTime, endTime));   // 已完成
        fragments.add(OrderListFragment.newInstance(0, startTime, endTime)); // 已取消
        // titles
        List<String> titles = new ArrayList<String>();
        titles.add(getString(R.string.label_order_nimus));
        titles.add(getString(R.string.label_order_toflex));
        titles.add(getString(R.string.label_order_flexed));
        titles.add(getString(R.string.label_order_done));
        titles.add(getString(R.string.label_order_cancel));
        // create pager adapter
        pagerAdapter = new TabFragmentPagerAdapter(this.getChildFragmentManager(), fragments, titles);
        tabViews.viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so all five lists stay alive and keep their
        // loaded data while tabs change.
        tabViews.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabViews.tabStrip.setViewPager(tabViews.viewPager);

    }

    /**
     * Maps a state code to its tab position and base label, appends "/count" when the count is
     * positive, and replaces that title in the adapter's list. Unknown codes are ignored. For
     * example, (30, 7) makes position 1 read the label plus "/7", while (30, 0) restores the bare
     * label.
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
        // Removing and re-adding at the same index keeps five titles, with the others unchanged,
        // before the strip redraws.
        titles.remove(tabPosition);
        titles.add(tabPosition, tabName);
        // 更新tabStrip界面
        tabViews.tabStrip.notifyDataSetChanged();
    }
}
