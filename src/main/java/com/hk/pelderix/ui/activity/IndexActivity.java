/*
 * Welcome screen: a pager of three LoginImageFragment pages, one for each welcome drawable, under
 * a status bar tinted with color 0.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.fragment.LoginImageFragment;
import com.hk.pelderix.ui.widget.AggViewPager;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseActivity2 {
    private ModifyPasswordViewHolder views = new ModifyPasswordViewHolder();

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Tint color 0 is ARGB zero, which is fully transparent.
        statusBarManager.setStatusBarTintColor(0);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_index);
        views.pager = (AggViewPager) findViewCompat(R.id.vp_guide_pager);
        List<LoginImageFragment> fragments = new ArrayList<LoginImageFragment>();
        fragments.add(LoginImageFragment.newInstance(R.drawable.welcome_1));
        fragments.add(LoginImageFragment.newInstance(R.drawable.welcome_2));
        fragments.add(LoginImageFragment.newInstance(R.drawable.welcome_3));
        // The adapter gets the support fragment manager and the list in display order, welcome_1
        // first and welcome_3 last.
        TabFragmentPagerAdapter<LoginImageFragment> adapter = new TabFragmentPagerAdapter<LoginImageFragment>(
                getSupportFragmentManager(), fragments, null);
        views.pager.setAdapter(adapter);
    }
}
