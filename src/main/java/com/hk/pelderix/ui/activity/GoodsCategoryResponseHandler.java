/*
 * Loads the category tree for the goods-edit screen and may then open the category picker.
 * onSuccess picks the top-level category whose gc_name equals the goods' current gc_name, or the
 * first one when none matches. It stores that category's gc_id in shopId and copies its children
 * into activity.categories. hideLoading then opens the picker only if pickerShowing is set and
 * categories has entries, and it clears pickerShowing in every case.
 */
package com.hk.pelderix.ui.activity;

import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.CategoryWithChild;
import com.hk.pelderix.entity.CategoryWithChild.DataBean;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 商品所属分类响应处理
 * 
 */
final class GoodsCategoryResponseHandler extends ApiCallback {

    private GoodsChangeActivity activity;

    GoodsCategoryResponseHandler(GoodsChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        CategoryWithChild result = JsonParser.getInstance().parse(response, CategoryWithChild.class);
        if (isSuccess(result, activity) == true) {
            if (result.data != null && !result.data.isEmpty()) {
                // Index 0 is the fallback for null goods, an empty name or no match; if
                // goods.gc_name equals the name at position 2, index becomes 2.
                int index = 0;
                for (int i = 0; i < result.data.size(); i++) {
                    DataBean data = result.data.get(i);
                    if (activity.goods != null && !TextUtils.isEmpty(activity.goods.gc_name) && activity.goods.gc_name.equals(data.gc_name)) {
                        index = i;
                        break;
                    }
                }
                List<DataBean.ChildrenClassBean> categoryList = result.data.get(index).children_class;
                activity.shopId = result.data.get(index).gc_id;
                // When the chosen category has no children, activity.categories keeps its previous
                // contents instead of being emptied.
                if (categoryList != null && categoryList.size() > 0) {
                    if (activity.categories == null) {
                        activity.categories = new ArrayList<DataBean.ChildrenClassBean>();
                    }
                    // Cleared and refilled in place rather than replaced, so any holder of this
                    // list reference sees the new children.
                    activity.categories.clear();
                    activity.categories.addAll(categoryList);
                    
                }

            }
        }
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        if (activity.pickerShowing == true && activity.categories != null && activity.categories.size() > 0) {
            // The text shown in categoryNameView is passed along to the picker.
            GoodsChangeActivity.openCategoryPicker(activity, activity.categoryNameView.getText().toString());
        }
        // The reset runs after the check, so the flag is also cleared when the request ends
        // without usable categories.
        GoodsChangeActivity.resetPickerShowing(activity, false);
    }

}
