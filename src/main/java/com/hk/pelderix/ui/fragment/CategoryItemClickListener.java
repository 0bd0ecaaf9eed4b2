/*
 * Returns the tapped category to the activity that opened this screen: it reads the row from the
 * fragment's adapter, puts its id and name into a result intent, sets RESULT_OK and closes the
 * activity.
 */
package com.hk.pelderix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hk.pelderix.entity.GoodsCategory;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    private CategoryListFragment fragment;

    CategoryItemClickListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        GoodsCategory.DataEntity entity = fragment.categoryAdapter.getItem(position);
        Intent intent = new Intent();
        // The caller must read the result intent back under RESULT_EXTRA_CATEGORY_ID and
        // RESULT_EXTRA_CATEGORY_NAME.
        intent.putExtra("RESULT_EXTRA_CATEGORY_ID", entity.gc_id);
        intent.putExtra("RESULT_EXTRA_CATEGORY_NAME", entity.gc_name);
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }
}
