/*
 * Handles a tap on a category row. It points the goods list at that category, checks the category
 * as the coupon scope, clears any product choice and the all button, and shows a toast naming the
 * category.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.GoodsCategory;
import com.hk.pelderix.util.ToastUtils;

final class CouponScopeItemClickListener implements AdapterView.OnItemClickListener {

    private CouponScopeFragment fragment;

    CouponScopeItemClickListener(CouponScopeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A category choice replaces the all choice.
        fragment.views.allButton.setSelected(false);
        GoodsCategory.DataEntity entity = fragment.categoryAdapter.getItem(position);
        // The goods are reloaded only for a newly tapped row, so tapping the shown category again
        // does not fetch the same goods.
        if (entity != null && fragment.categoryAdapter.getSelectedPosition() != position) {
            fragment.goodsFragment.setCategoryId(entity.gc_id);
            fragment.goodsFragment.refreshData(true);
        }
        fragment.categoryAdapter.setSelectedPosition(position);
        // The selected position controls which goods are shown; the checked position is what
        // buildCouponScope reads.
        fragment.categoryAdapter.setCheckedPosition(position);
        // Keeps a single scope by dropping any product picked before.
        fragment.goodsFragment.clearSelection();
        ToastUtils.makeText(fragment.getContext().getString(R.string.coupon_scope_selected, ((GoodsCategory.DataEntity) fragment.categoryAdapter.getItems().get(position)).gc_name), Toast.LENGTH_SHORT).show();

    }
}
