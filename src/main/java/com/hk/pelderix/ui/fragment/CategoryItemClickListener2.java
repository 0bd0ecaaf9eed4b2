/*
 * Forwards a tap on a row of the category list to the owning GoodsCategoryFragment, which selects
 * that row and reloads the goods pane for its category.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class CategoryItemClickListener2 implements AdapterView.OnItemClickListener {

    private GoodsCategoryFragment fragment;

    CategoryItemClickListener2(GoodsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectCategory(position);
    }
}
