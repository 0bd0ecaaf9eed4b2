package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hk.pelderix.entity.Complain;
import com.hk.pelderix.ui.activity.OrderDetailActivity;

/**
 * Opens the order detail screen for a tapped complaint and passes its order id under
 * EXTRA_ORDER_ID.
 */
final class ComplainItemClickListener implements AdapterView.OnItemClickListener {

    private ComplainFragment fragment;

    ComplainItemClickListener(ComplainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
        // A complaint without order_info has no order to open.
        if (((Complain.DatasBean.ComplainListBean)fragment.complainAdapter.getItem(position)).order_info == null) return;
        Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
        // The adapter's rows must be Complain.DatasBean.ComplainListBean, because getItem is cast
        // to that type.
        intent.putExtra("EXTRA_ORDER_ID", ((Complain.DatasBean.ComplainListBean)fragment.complainAdapter.getItem(position)).order_info.order_id);
        fragment.startActivity(intent);
    }
}
