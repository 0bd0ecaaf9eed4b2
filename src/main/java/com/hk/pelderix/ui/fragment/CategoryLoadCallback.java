/*
 * Handles the category list reply for CouponScopeFragment. On success it replaces the adapter's
 * items, shows the list and hides the empty view, then decides which row is selected. With
 * keepSelection false it looks for the earlier selected category id in the new list. Otherwise, or
 * when that id is gone, it selects row 0 and points the goods list at the first category. An empty
 * reply hides the list and shows the empty view instead.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.GoodsCategory;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class CategoryLoadCallback extends ApiCallback {

    private CouponScopeFragment fragment;
    /**
     * When true, the earlier selection is not searched for and row 0 is always selected;
     * CouponScopeFragment passes true.
     */
    private boolean keepSelection;

    CategoryLoadCallback(CouponScopeFragment fragment, boolean reversal) {
        this.fragment = fragment;
        keepSelection = reversal;
    }

    @Override
    public final void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
        super.onResponse(statusCode, headers, responseBody);
        GoodsCategory category = JsonParser.getInstance().parse(responseBody, GoodsCategory.class);
        // When isSuccess fails, the list and views are left unchanged.
        if (isSuccess(category, fragment.getActivity())) {
            boolean isValidResponse = category != null && category.data != null && !category.data.isEmpty();
            if (isValidResponse) {
                GoodsCategory.DataEntity selectedEntity;
                int selectedCategoryId;
                // Read before clear(), which empties the items this lookup needs. No selection, or
                // a null item, gives -1, which matches no row.
                if (fragment.categoryAdapter.getSelectedPosition() >= 0
                        && (selectedEntity = fragment.categoryAdapter.getItem(fragment.categoryAdapter.getSelectedPosition())) != null) {
                    selectedCategoryId = selectedEntity.gc_id;
                } else {
                    selectedCategoryId = -1;
                }
                fragment.categoryAdapter.clear();
                fragment.categoryAdapter.setItems(category.data);
                fragment.views.listContainer.setVisibility(View.VISIBLE);
                fragment.views.emptyView.setVisibility(View.GONE);
                boolean skipSelection = false;
                if (!keepSelection) {
                    // Example: the old selection is gc_id 7 at row 3. If the new list holds 7 at
                    // row 1, row 1 is selected and the goods list is not reloaded.
                    for (int i = 0; i < fragment.categoryAdapter.getItems().size(); i++) {
                        if (((GoodsCategory.DataEntity) fragment.categoryAdapter.getItems().get(i)).gc_id == selectedCategoryId) {
                            fragment.categoryAdapter.setSelectedPosition(i);
                            skipSelection = true;
                            break;
                        }
                    }

                }
                if (!skipSelection) {
                    GoodsCategory.DataEntity firstEntity = fragment.categoryAdapter.getItem(0);
                    // The goods are reloaded only when the selection actually moves to row 0; if
                    // row 0 was already selected, the goods list keeps what it has.
                    if (firstEntity != null && fragment.categoryAdapter.getSelectedPosition() != 0) {
                        fragment.goodsFragment.setCategoryId(firstEntity.gc_id);
                        fragment.goodsFragment.refreshData(true);
                    }
                    fragment.categoryAdapter.setSelectedPosition(0);
                }
            } else {
                fragment.views.listContainer.setVisibility(View.GONE);
                fragment.views.emptyView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // Hides the loading that CouponScopeFragment.onActivityCreated showed before the request.
        fragment.hideLoading();
    }
}
