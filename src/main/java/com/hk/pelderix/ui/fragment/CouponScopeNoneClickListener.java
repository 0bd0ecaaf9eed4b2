/*
 * Sets the coupon scope to all goods. It marks the all button and removes any category check or
 * product choice, so buildCouponScope returns an entity with no category or goods fields assigned.
 * The category whose goods are shown stays as it is.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.util.ToastUtils;

final class CouponScopeNoneClickListener implements View.OnClickListener {

    private CouponScopeFragment fragment;

    CouponScopeNoneClickListener(CouponScopeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ToastUtils.makeText(fragment.getContext().getString(R.string.coupon_scope_category), Toast.LENGTH_SHORT).show();
        fragment.views.allButton.setSelected(true);
        fragment.categoryAdapter.setCheckedPosition(-1);
        fragment.goodsFragment.clearSelection();
    }
}
