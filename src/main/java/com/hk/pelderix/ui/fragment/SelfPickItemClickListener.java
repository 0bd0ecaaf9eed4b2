/*
 * Opens the detail screen for a tapped self-pick order. The row's item is read from the adapter by
 * position and cast to the order group entity, and its order_id is passed as the "order_id" extra.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hk.pelderix.entity.SelfPickEntity;
import com.hk.pelderix.ui.activity.SelfPickDetailActivity;

/**
 * 自提订单的点击
 */
final class SelfPickItemClickListener implements AdapterView.OnItemClickListener {
    private SelfPickListFragment fragment;

    SelfPickItemClickListener(SelfPickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter to hold OrderGroupListEntity items, which
        // SelfPickListFragment supplies through convertToList.
        SelfPickEntity.DataEntity.OrderGroupListEntity order = (SelfPickEntity.DataEntity.OrderGroupListEntity) parent
                .getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(),
                SelfPickDetailActivity.class);
        intent.putExtra("order_id", order.order_id);
        fragment.startActivity(intent);
    }
}
