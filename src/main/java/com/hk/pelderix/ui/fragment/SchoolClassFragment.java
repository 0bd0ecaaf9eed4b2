/*
 * Builds one tab per school class returned by StoreApi.getSchoolClass. Each tab holds a
 * SchoolListFragment whose arguments carry that class's id under the key "id". The request starts
 * in onViewCreated behind the loading indicator, which onFinish hides. Tab layout depends on the
 * count: up to four tabs fill the full width at 40dp high, while more tabs each get one fifth of
 * the screen width.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SchoolClassEntity;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校列表
 */
public final class SchoolClassFragment extends BaseFragment {
    /**
     * Tab strip and pager are looked up in onViewCreated before the request starts, so the
     * callback can fill them.
     */
    TabViews views = new TabViews();
    TabFragmentPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_class,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.tabStrip = findView(R.id.tabs);
        views.viewPager = findView(R.id.view_pager);
        showLoading();
        StoreApi.getSchoolClass(new ApiCallback() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
                SchoolClassEntity entity = JsonParser.getInstance()
                        .parse(response, SchoolClassEntity.class);
                // Tabs are built only for a result that passes isSuccess and has at least one
                // class; otherwise the pager has no adapter.
                if (isSuccess(entity, getActivity()) &&
                        entity.data != null && !entity.data.isEmpty()) {
                    // Example: three classes share the full width; six classes on a
                    // 1080-pixel-wide screen get 216-pixel tabs, so five fit across at once.
                    if (entity.data.size() <= 4) {
                        //不超过4个TAB时，TAB栏撑满宽度，高度为40dp
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                CommonUtils.dpToPx(getContext(), 40));
                        views.tabStrip.setLayoutParams(params);
                    } else {
                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        views.tabStrip.setTabWidth(dm.widthPixels / 5);
                    }
                    List<Fragment> fragments = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    for (SchoolClassEntity.SchoolClass entityDatum : entity.data) {
                        int id = entityDatum.id;
                        SchoolListFragment fragment = new SchoolListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", id);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        // Fragments and titles are added in the same loop, so the same index in
                        // each list refers to the same class.
                        titles.add(entityDatum.class_name);
                    }
                    pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(),
                            fragments, titles);
                    views.viewPager.setAdapter(pagerAdapter);
                    // Setting the limit to the tab count keeps every tab's fragment alive instead
                    // of only the neighbours of the current page.
                    views.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
                    // Called last, once the pager has its adapter and page limit.
                    views.tabStrip.setViewPager(views.viewPager);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }
}
