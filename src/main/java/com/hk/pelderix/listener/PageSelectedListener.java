package com.hk.pelderix.listener;

import android.support.v4.view.ViewPager;

/**
 * Page-change listener that passes only the selected page on, to a(position).
 */
public abstract class PageSelectedListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
        a(position);
    }

    public abstract void a(int position);
}
