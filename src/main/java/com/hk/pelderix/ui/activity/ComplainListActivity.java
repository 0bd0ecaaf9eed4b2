/*
 * Builds a two-tab complaint list. A ViewPager adapter holds two ComplainFragment pages, one
 * created with "thismonth" and one with "all", and a PagerSlidingTabStrip is bound to that pager
 * to show their titles. All setup happens in onCreate.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.hk.pelderix.R;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.fragment.ComplainFragment;

import java.util.ArrayList;
import java.util.List;

public class ComplainListActivity extends BaseActivity2 implements View.OnClickListener {

    private TextView titleView;
    private ViewPager viewPager;
    private TabFragmentPagerAdapter<ComplainFragment> pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_list);
        titleView = (TextView) findViewById(R.id.titleView);
        titleView.setText(R.string.complain_title);

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        List<ComplainFragment> fragments = new ArrayList<ComplainFragment>();
        fragments.add(ComplainFragment.newInstance("thismonth"));
        fragments.add(ComplainFragment.newInstance("all"));

        // Titles pair with fragments by index: index 0 is the this-month title for the "thismonth"
        // page, and index 1 is the all title for the "all" page. Both lists must keep the same
        // order and length.
        List<String> titles = new ArrayList<String>();
        titles.add(getString(R.string.complain_this_month));
        titles.add(getString(R.string.complain_all));

        pagerAdapter = new TabFragmentPagerAdapter<ComplainFragment>(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) findViewById(R.id.pagerSlider);
        // This must come after setAdapter, because the tab strip reads its tabs from the pager's
        // adapter and rejects a pager that has none.
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onClick(View paramView) {
    }

}
