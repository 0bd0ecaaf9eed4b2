/*
 * Handles the category response requested by GoodsCategoryFragment. It parses the body into
 * GoodsCategory, replaces the adapter's items and shows either the content or the empty layout.
 * The selected category is matched by gc_id across the reload unless resetSelection is true. When
 * no match is found, the first row is selected, which also reloads the goods pane. onStart and
 * onEnd show and dismiss the fragment's loadingDialog4, so that dialog must exist before the
 * request starts.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.GoodsCategory;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class CategoryRefreshCallback extends ApiCallback {

    private boolean resetSelection;
    private GoodsCategoryFragment fragment;

    CategoryRefreshCallback(GoodsCategoryFragment fragment, boolean resetSelection) {
        this.fragment = fragment;
        this.resetSelection = resetSelection;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        GoodsCategory result = JsonParser.getInstance().parse(responseBody, GoodsCategory.class);

        if (isSuccess(result, fragment.getActivity())) {
            boolean hasData = (result != null &&
                    result.data != null &&
                    !result.data.isEmpty());
            if (hasData) {
                // Read before clear() empties the adapter. It stays -1 if nothing was selected or
                // the selected row has no item.
                int selectedId = -1;
                if (fragment.categoryAdapter.getSelectedPosition() >= 0) {
                    GoodsCategory.DataEntity old = (GoodsCategory.DataEntity)
                            fragment.categoryAdapter.getItem(fragment.categoryAdapter.getSelectedPosition());
                    selectedId = old != null ? old.gc_id : -1;
                }

                fragment.categoryAdapter.clear();
                fragment.categoryAdapter.setItems(result.data);

                // 加载成功，则隐藏加载失败布局，显示内容布局
                fragment.views.contentLayout.setVisibility(View.VISIBLE);
                fragment.views.emptyLayout.setVisibility(View.GONE);

                boolean selected = false;

                // The fragment passes isFirstTime as resetSelection. The first load therefore
                // always falls through to row 0, while later reloads keep the user's category if
                // its gc_id is still present.
                if (!resetSelection) {
                    for (int a = 0; a < fragment.categoryAdapter.getItems().size(); a++) {
                        if (((GoodsCategory.DataEntity) fragment.categoryAdapter.getItems().get(a)).gc_id == selectedId) {
                            fragment.categoryAdapter.setSelectedPosition(a);
                            selected = true;
                            break;
                        }
                    }
                }

                // Promotion categories are handed to the goods pane only when present; a null
                // value skips the call.
                if (result.promotion_class != null) {
                    fragment.goodsListFragment.setPromotionCategories(result.promotion_class);
                }

                // 选中默认第一项
                if (!selected) {
                    fragment.selectCategory(0);
                }
            } else {
                // 没有数据
                fragment.views.contentLayout.setVisibility(View.GONE);
                // Reached for null or empty data. If isSuccess fails, nothing here changes.
                fragment.views.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.loadingDialog4.show();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        fragment.loadingDialog4.dismiss();
    }
}
