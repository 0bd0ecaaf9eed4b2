/*
 * Shows a paged list of school news entries for one category on top of BaseListFragment.
 * onCreateView reads the category id from the arguments before the base class builds the view, and
 * requestData sends that id with pageNumber. Responses parse into SchoolListEntity, and null or
 * empty data is treated as invalid. Load-more is on, and tapping a row opens
 * IndustryTrendsDetailActivity for that entry.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SchoolListEntity;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.SchoolListAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import java.util.List;

public final class SchoolListFragment extends BaseListFragment {

    /**
     * Taken from the id argument in onCreateView; getInt gives 0 when the key is absent.
     */
    private int categoryId;
    SchoolListAdapter adapter;

    @Override
    protected final SimpleResult1 parseResult(String response) {
        return JsonParser.getInstance().parse(response, SchoolListEntity.class);
    }

    @Override
    protected final boolean isResultValid(SimpleResult1 result) {
        final SchoolListEntity entity = (SchoolListEntity) result;
        return null != entity && null != entity.data && !entity.data.isEmpty();
    }

    @Override
    protected final List<?> convertToList(SimpleResult1 result) {
        final SchoolListEntity entity = (SchoolListEntity) result;
        // Repeats the isResultValid checks, so a missing or empty list returns null here rather
        // than throwing.
        return null != entity && null != entity.data && !entity.data.isEmpty() ? entity.data : null;
    }

    @Override
    protected final void configureList() {
        super.configureList();
        // Uses a transparent divider drawable, so the 12 dp divider height set next shows as blank
        // spacing between rows.
        listView.setDivider(getResources().getDrawable(R.drawable.divider_transparent));
        listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 12.0f));
        listView.setOnItemClickListener(new SchoolListItemClickListener(this));
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new SchoolListAdapter();
        return adapter;
    }

    @Override
    protected final void requestData() {
        StoreApi.getSchoolNewsList(pageNumber, categoryId, getResponseHandler());
    }

    @Override
    protected final boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // getArguments must not be null here; a fragment created without arguments throws
        // NullPointerException.
        categoryId = getArguments().getInt("id");
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
