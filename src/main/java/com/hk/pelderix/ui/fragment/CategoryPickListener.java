/*
 * Handles a pick in the top-level category dialog for GoodsEditFragment. A new index stores that
 * category's id and name, reloads the sub-category list from its children and clears the chosen
 * sub-category. Any non-negative index closes the dialog.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.entity.CategoryWithChild;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类选择回调
 */

final class CategoryPickListener implements ButtonClickListener {

    private int selectedIndex;
    private GoodsEditFragment owner;

    CategoryPickListener(GoodsEditFragment fragment, int index) {
        owner = fragment;
        selectedIndex = index;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, int index) {
        if (index >= 0) {
            // selectedIndex is set only by the constructor, so picking the category that was
            // current when this listener was made changes nothing and keeps the earlier
            // sub-category choice.
            if (selectedIndex != index) {
                owner.categoryId = owner.categories.get(index).gc_id;
                owner.views.statusText.setText(owner.categories.get(index).gc_name);
                List<CategoryWithChild.DataBean.ChildrenClassBean> children_class = owner.categories.get(index).children_class;
                if (owner.subCategories == null) {
                    owner.subCategories = new ArrayList<>();
                }
                owner.subCategories.clear();
                if (children_class != null) {
                    owner.subCategories.addAll(children_class);
                }
                owner.views.actionText.setText("");
                // -1 marks that no sub-category is chosen until ChildCategoryPickListener stores a
                // real id.
                owner.subCategoryId = -1;
            }
            dialog.dismiss();
        }
    }
}
