/*
 * Base for two-tab pages. onCreate sets the layout, looks up the two tab labels and the pager into
 * views, and builds a TabFragmentPagerAdapter over the pages from createFirstPage and
 * createSecondPage. Tab clicks move the pager and call onTabChanged. Pager changes come back
 * through TabPageChangeListener, which restyles the tabs with setTabSelected and also calls
 * onTabChanged. Subclasses may override initLayout and findViews, but every views field must be
 * set before setupTabs runs.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.widget.AggViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏完全自定义,包含两个标题栏 包含两个页面，使用TabFragmentPagerAdapter实现
 */
public abstract class TabSwitchActivity extends BaseActivity2 implements
        View.OnClickListener {

    /**
     * 视图控件
     */
    protected TabViews views = new TabViews();

    /**
     * Selects exactly one tab: the chosen side turns green and is marked selected, the other turns
     * gray, and the pager moves to page 0 for left or 1 for right.
     */
    public final void setTabSelected(boolean isLeft) {
        views.tabLeft.setSelected(isLeft);
        views.tabRight.setSelected(!isLeft);
        views.tabLeft.setTextColor(getResources().getColor(
                isLeft ? R.color.text_green : R.color.text_gray));
        views.tabRight.setTextColor(getResources().getColor(
                isLeft ? R.color.text_gray : R.color.text_green));
        views.pager.setCurrentItem(isLeft ? 0 : 1);
    }

    /**
     * 标签切换事件
     *
     * @param index
     */
    protected void onTabChanged(final int index) {
    }

    /**
     * Overridable; a replacement layout must still provide the tab_left, tab_right and pager ids
     * unless findViews is overridden too.
     */
    protected void initLayout() {
        setContentView(R.layout.activity_tab_switch);
    }

    /**
     * 查找控件
     */
    protected void findViews() {
        views.tabLeft = (TextView) findViewCompat(R.id.tab_left);
        views.tabRight = (TextView) findViewCompat(R.id.tab_right);
        views.pager = (AggViewPager) findViewCompat(R.id.pager);
    }

    protected void setupTabs() {
        // Both tabs share this activity's onClick, which tells them apart by view id.
        views.tabLeft.setOnClickListener(this);
        views.tabRight.setOnClickListener(this);
        BaseFragment firstPage = createFirstPage();
        BaseFragment secondPage = createSecondPage();
        // List order fixes the page index: the first page is 0 (left tab) and the second is 1
        // (right tab).
        List<BaseFragment> pages = new ArrayList<BaseFragment>();
        pages.add(firstPage);
        pages.add(secondPage);

        TabFragmentPagerAdapter mPagerAdapter = new TabFragmentPagerAdapter(
                getSupportFragmentManager(), pages, null);
        views.pager.setAdapter(mPagerAdapter);
        views.pager.setOnPageChangeListener(new TabPageChangeListener(this));
        // Starts on the left tab; this does not call onTabChanged directly.
        setTabSelected(true);
    }

    /**
     * 创建第一个页面
     */
    protected abstract BaseFragment createFirstPage();

    /**
     * 创建第二个页面
     */
    protected abstract BaseFragment createSecondPage();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_left:
                // A click moves the pager but does not restyle the tabs itself, leaving the
                // styling to TabPageChangeListener.
                views.pager.setCurrentItem(0);
                onTabChanged(0);
                break;
            case R.id.tab_right:
                views.pager.setCurrentItem(1);
                onTabChanged(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: findViews needs the inflated layout, and setupTabs needs the views it
        // found.
        initLayout();
        findViews();
        setupTabs();
    }

}
