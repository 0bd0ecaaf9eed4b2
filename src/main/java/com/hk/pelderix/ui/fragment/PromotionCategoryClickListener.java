/*
 * Switches the category screen to a promotion category when its tab is tapped. It reads the tab
 * index and the category from view tags. Taps with a missing tag, or on the tab that is already
 * selected, are ignored. Otherwise it selects the tab view and loads child categories with -2 and
 * the category's promotion type.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.PromotionCategory;

/**
 * 促销
 */
final class PromotionCategoryClickListener implements View.OnClickListener {

    private CategoryFragment owner;
    private TextView tabView;

    PromotionCategoryClickListener(CategoryFragment owner, TextView tabView) {
        this.owner = owner;
        this.tabView = tabView;
    }

    @Override
    public final void onClick(View view) {
        if (view.getTag(R.id.index) == null || view.getTag(R.id.tag_data) == null) {
            return;
        }

        int position = (Integer) view.getTag(R.id.index);
        PromotionCategory promotionCategory = (PromotionCategory) view.getTag(R.id.tag_data);

        if (owner.views.scrollView.getSelectedIndex() == position || promotionCategory == null) {
            return;
        }

        owner.views.scrollView.selectView(tabView);
        CategoryFragment.selectChildCategory(owner, -2, promotionCategory.promotion_type);
    }

}
