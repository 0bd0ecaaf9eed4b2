/*
 * Picks one product as the coupon scope. A tap on a row that is not already selected shows a toast
 * with the category and product names and marks the row. It then tells the parent
 * CouponScopeFragment to drop its category and all choices. Tapping the selected row again changes
 * nothing.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.util.ToastUtils;

final class GoodsItemClickListener implements AdapterView.OnItemClickListener {


    private GoodsListFragment fragment;

    GoodsItemClickListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (fragment.goodsAdapter.getSelectedPosition() != position) {
            // The message holds "category[product]"; for example, product X in category Y reads
            // Y[X].
            ToastUtils.makeText(fragment.getContext().getString(R.string.coupon_scope_selected,((Goods) fragment.goodsAdapter.getItems().get(position)).gc_name+"["+((Goods) fragment.goodsAdapter.getItems().get(position)).goods_name+"]"), Toast.LENGTH_SHORT).show();
            fragment.goodsAdapter.setSelectedPosition(position);
            // The call after this line casts getParentFragment to CouponScopeFragment, so this
            // list must be hosted inside one.
            fragment.goodsAdapter.notifyDataSetChanged();
            ((CouponScopeFragment) fragment.getParentFragment()).resetSelection();
        }

    }
}
