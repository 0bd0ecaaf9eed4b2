/*
 * Screen for one self-pick order. onCreateView inflates the layout, and onViewCreated stores the
 * containers, text views and contact button in package-visible fields. loadDetail starts the
 * request whose DetailCallback fills those fields. loadDetail must run after onViewCreated, or the
 * callback finds the fields still unset.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;

public final class SelfPickDetailFragment extends BaseFragment {

    /**
     * DetailCallback appends one row here for each goods item.
     */
    LinearLayout goodsContainer;
    /**
     * Receives the optional shipping row and one row per delivery record.
     */
    LinearLayout deliverContainer;

    TextView statusText;
    TextView orderIdText;
    TextView addTimeText;
    TextView buyerMobileText;
    /**
     * Gets its click listener only once a detail has loaded.
     */
    Button contactButton;

    /**
     * 获取自提详情
     */
    public final void loadDetail(String orderId) {
        // 查询自提订单详情
        StoreApi.getPickOrderDetail(new DetailCallback(this), orderId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_self_pick_detail, container,
                false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        goodsContainer = (LinearLayout) view
                .findViewById(R.id.goods_container);
        deliverContainer = (LinearLayout) view
                .findViewById(R.id.deliver_container);

        statusText = (TextView) view.findViewById(R.id.status);
        orderIdText = (TextView) view.findViewById(R.id.order_id);
        addTimeText = (TextView) view.findViewById(R.id.add_time);
        buyerMobileText = (TextView) view.findViewById(R.id.buyer_mobile);

        contactButton = (Button) view.findViewById(R.id.contact);
    }

}
