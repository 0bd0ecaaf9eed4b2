/*
 * Shows the goods categories as a single-page list from which one category is picked. The base
 * list fragment drives the flow: requestData asks StoreApi for the categories, parseResult turns
 * the text into a GoodsCategory, and isResultValid and convertToList pass its data list to the
 * adapter built in createAdapter. onCreate reads a preselected id from the arguments, and the
 * adapter marks that id. CategoryItemClickListener hands the tapped row back to the calling
 * activity.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.GoodsCategoryAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import java.util.List;

public final class CategoryListFragment extends BaseListFragment {
    /**
     * Id of the category to mark as chosen; it stays -1 when the caller passes none.
     */
    private int selectedCategoryId;

    /**
     * Public so CategoryItemClickListener can look up the tapped row.
     */
    public GoodsCategoryAdapter categoryAdapter;


    public CategoryListFragment() {
        selectedCategoryId = -1;
    }

    @Override
    protected final SimpleResult1 parseResult(String response) {
        return JsonParser.getInstance().parse(response, com.hk.pelderix.entity.GoodsCategory.class);
    }

    @Override
    protected final boolean isResultValid(SimpleResult1 response) {
        com.hk.pelderix.entity.GoodsCategory category = (com.hk.pelderix.entity.GoodsCategory) response;
        // A missing reply, missing data or an empty list all count as invalid, so an empty
        // category list is never passed on as a result.
        return category != null && category.data != null && !category.data.isEmpty();
    }

    @Override
    protected final List<?> convertToList(SimpleResult1 response) {
        return ((com.hk.pelderix.entity.GoodsCategory) response).data;
    }

    @Override
    protected final boolean isLoadMoreEnabled() {
        // All categories arrive in one request, so no further pages are asked for.
        return false;
    }

    @Override
    protected final void configureList() {
        // Set before super.configureList(), so the click listener is already attached when the base
        // setup runs.
        listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 0.5F));
        listView.setOnItemClickListener(new CategoryItemClickListener(this));
        super.configureList();
    }

    @Override
    protected final BaseAdapter createAdapter() {
        categoryAdapter = new GoodsCategoryAdapter();
        // Only the value held at this moment reaches the adapter; the id read in onCreate is
        // applied only if createAdapter runs after onCreate.
        categoryAdapter.setSelectedId(selectedCategoryId);
        return categoryAdapter;
    }

    @Override
    protected final void requestData() {
        StoreApi.getGoodsClass(null, -1, 0, getResponseHandler());
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Keeps -1 when the key is absent.
            selectedCategoryId = arguments.getInt("EXTRA_SELECTED_CATEGORY_ID", selectedCategoryId);
        }
    }
}
