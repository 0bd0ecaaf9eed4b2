package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.Order;
import com.hk.pelderix.entity.OrderDetail;
import com.hk.pelderix.event.OrderConfirmEvent;
import com.hk.pelderix.event.UpdateOrderDetail;
import com.hk.pelderix.event.UpdateOrderDetailAfterConfirmOrderEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.ui.dialog.PasswordInputDialogBuilder;
import com.hk.pelderix.ui.widget.OrderDetailGoodsListView;
import com.hk.pelderix.ui.widget.OrderDetailHeadView;
import com.hk.pelderix.ui.widget.PageInitView;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.OrderVerifier;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Shows one order, picked by EXTRA_ORDER_ID, and switches its actions by order_state. It listens
 * on the EventBus from onCreate until onDestroy for confirmation updates.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private OrderDetailHeadView headView;
    private TextView primaryActionButton;
    private TextView secondaryActionButton;
    private TextView statusText;

    private TextView goodsCountText;
    private TextView orderSnText;
    private TextView finishedTimeText;
    private View finishedContainer;
    private TextView addTimeText;
    private TextView specialPriceText;
    private TextView orderAmountText;
    private TextView shippingFeeText;
    private View shippingInfoView;

    private View loadingView;

    /**
     * -1 means no order id was given. loadOrderDetail sends no request while the field stays -1.
     */
    int orderId = -1;
    Order order;

    LoadingDialog loadingDialog;

    OrderDetailGoodsListView goodsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        orderId = getIntent().getIntExtra("EXTRA_ORDER_ID", orderId);

        pageInitView = (PageInitView) findViewCompat(R.id.page_init_view);
        pageInitView.setOnButtonClickListener(this);

        primaryActionButton = (TextView) findViewCompat(R.id.btn_order_action);
        secondaryActionButton = (TextView) findViewCompat(R.id.nav_btn);
        loadingView = findViewCompat(R.id.loading_view);
        headView = (OrderDetailHeadView) findViewCompat(R.id.appointment_header);
        goodsListView = (OrderDetailGoodsListView) findViewCompat(R.id.goods_list_view);
        statusText = (TextView) findViewCompat(R.id.order_status_text);
        goodsCountText = (TextView) findViewCompat(R.id.goods_count_text);
        shippingInfoView = findViewCompat(R.id.shipping_view);
        shippingFeeText = (TextView) findViewCompat(R.id.shipfee_text);
        specialPriceText = (TextView) findViewCompat(R.id.special_price_text);
        orderAmountText = (TextView) findViewCompat(R.id.amount_text);
        addTimeText = (TextView) findViewCompat(R.id.time_text);
        orderSnText = (TextView) findViewCompat(R.id.appointment_sn);
        finishedTimeText = (TextView) findViewCompat(R.id.ordertimefinish);
        finishedContainer = findViewCompat(R.id.finished_container);

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        this.loadingDialog = loadingDialog;

        primaryActionButton.setOnClickListener(this);
        secondaryActionButton.setOnClickListener(this);

        loadOrderDetail(orderId);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(OrderConfirmEvent event) {
        StringBuilder sb = new StringBuilder();
        sb.append("mOrderId:").append(orderId).append("\n");
        sb.append("event.orderId:").append(event.orderId).append("\n");
        sb.append("event.orderState:").append(event.orderState).append("\n");
        sb.append("event.consumeCode:").append(event.consumeCode).append("\n");

        Logger.debug(this.getClass().getSimpleName(), "onEventMainThread(OrderConfirmEvent)" + sb.toString());
        // Only events for this order that report state 40 change the page; other states are
        // ignored.
        if (orderId == event.orderId) {
            if (event.orderState == 40) {
                order.order_state = 40;
                // The finished state is shown at once from the event, then the order is refetched
                // so the other fields follow the server.
                bindOrderData();
                loadOrderDetail(orderId);
            }

        }
    }

    /**
     * This reloads on every such event, whatever order it concerns.
     */
    public void onEventMainThread(UpdateOrderDetail event) {
        loadOrderDetail(orderId);
    }

    public void onEventMainThread(UpdateOrderDetailAfterConfirmOrderEvent event) {
        StringBuilder sb = new StringBuilder();
        sb.append("mOrderId:").append(orderId).append("\n");
        sb.append("order detail data:").append(event.mOrderDetailInfo).append("\n");

        Logger.debug(this.getClass().getSimpleName(), "onEventMainThread(UpdateOrderDetailAfterConfirmOrderEvent)" + sb.toString());
        // Only the state and id of the event's order are used; the page still refetches the full
        // detail.
        if (event.mOrderDetailInfo != null && event.mOrderDetailInfo.order != null) {
            Order order = event.mOrderDetailInfo.order;
            if (orderId == order.order_id) {
                if (order.order_state == 40) {
                    { //刷新为已配送
                        this.order.order_state = 40;
                        bindOrderData();
                        loadOrderDetail(orderId);
                    }
                }

            }
        }


    }

    /**
     * Index 1, 2 or 3 selects that reason tab; any other value clears all three. The tabs exist
     * only after showFilterPopup has run.
     */
    final void selectReasonTab(int index) {
        filterTab1.setSelected(index == 1);
        filterTab2.setSelected(index == 2);
        filterTab3.setSelected(index == 3);
    }

    /**
     * A response without data leaves the page unchanged. The goods list keeps its old content when
     * extend_order_goods is null.
     */
    final void onOrderDetailLoaded(OrderDetail detail) {
        if (detail.data != null) {
            order = detail.data.order;
            bindOrderData();
            List<OrderDetail.DataEntity.ExtendOrderGoodsEntity> extendOrderGoods = detail.data.extend_order_goods;
            if (extendOrderGoods != null) {
                goodsListView.setGoods(extendOrderGoods);
            }
        }
    }

    /**
     * Nothing is sent until an order has been loaded. paymentCode is sent as it currently stands.
     */
    final void refuseOrder(MessageDialog dialog) {
        if (order == null) {
            Logger.debug(getClass().getSimpleName(), "mOrderInfo is null");
        } else {
            StoreApi.refuseOrder(orderId, order.order_sn, order.pay_sn, paymentCode, new OrderCancelCallback(this, dialog));
        }
    }

    /**
     * The check uses the field, not the parameter, so no request goes out for an activity opened
     * without an id.
     */
    private void loadOrderDetail(int orderId) {
        if (this.orderId == -1) {
            Logger.debug(getClass().getSimpleName(), "invalid order id ");
        } else {
            StoreApi.getOrderDetail(orderId, new OrderDetailCallback(this));
        }
    }

    TextView filterTab1;
    TextView filterTab2;
    TextView filterTab3;
    EditText inputField;
    String paymentCode;

    /**
     * Each call inflates a new view and replaces the tab and input references, so they always
     * point at the latest popup.
     */
    private void showFilterPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.appointment_action_view, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);

        filterTab1 = (TextView) view.findViewById(R.id.tab1);
        filterTab2 = (TextView) view.findViewById(R.id.tab2);
        filterTab3 = (TextView) view.findViewById(R.id.tab3);
        inputField = (EditText) view.findViewById(R.id.et_refuse_reason);
        inputField.addTextChangedListener(new OrderDetailRemarkWatcher(this));
        filterTab1.setOnClickListener(new OrderDetailReasonListener1(this));
        filterTab2.setOnClickListener(new OrderDetailReasonListener2(this));
        filterTab3.setOnClickListener(new OrderDetailReasonListener3(this));
        new MessageDialogBuilder().setShowTitle(false)
                .setCustomView(view)
                .setDividerVisible(true)
                .setCloseButtonVisible(true)
                .setAltPositiveTextRes(R.string.cancel)
                .setSecondaryListener(new OrderDetailSelectListener(this))
                .build()
                .showDialog(getSupportFragmentManager());
    }

    private void showOrderActionDialog() {
        new PasswordInputDialogBuilder()
                .setOrderId(orderId)
                .build()
                .showIn(getSupportFragmentManager());
    }

    @Override
    protected final void initViews() {
        loadOrderDetail(orderId);
    }

    /**
     * Does nothing while no order is loaded. A pick-up order (is_pick_order > 0) hides the
     * shipping block.
     */
    final void bindOrderData() {
        if (order != null) {
            headView.bindOrder(order, true);

            updateStateViews(order.order_state);
            if (order.is_pick_order > 0) {
                shippingInfoView.setVisibility(View.GONE);
            } else {
                shippingInfoView.setVisibility(View.VISIBLE);
            }

            goodsCountText.setText(getString(R.string.hint_total_count, order.goods_num));

            shippingFeeText.setText(MyApplication.getInstance().getApplicationContext().getString(R.string.price_suffix, order.shipping_fee));
            specialPriceText.setText(MyApplication.getInstance().getApplicationContext().getString(R.string.price_suffix, order.special_price));
            orderAmountText.setText(MyApplication.getInstance().getApplicationContext().getString(R.string.price_suffix, order.order_amount));
            addTimeText.setText(order.add_time);
            // The finished time is only shown for state 40.
            if (order.order_state == 40) {
                finishedContainer.setVisibility(View.VISIBLE);
                finishedTimeText.setText(order.finnshed_time);
            } else {
                finishedContainer.setVisibility(View.GONE);
            }
            // The order number is hidden for states 40 and 0.
            if (order.order_state == 40 || order.order_state == 0) {
                orderSnText.setVisibility(View.GONE);
            } else {
                orderSnText.setVisibility(View.VISIBLE);
                orderSnText.setText(getString(R.string.order_sn_prefix, order.order_sn));
            }


        }
    }

    /**
     * Handles states 0, 20, 30, 35 and 40. Any other state leaves the views as they were. States 0
     * and 40 do not change the button texts.
     */
    final void updateStateViews(int orderState) {

        switch (orderState) {
            case 40:
                loadingView.setVisibility(View.GONE);
                statusText.setText(getString(R.string.order_finished_alt));
                break;
            case 20:

                loadingView.setVisibility(View.VISIBLE);
                primaryActionButton.setText(R.string.action_refuse);
                secondaryActionButton.setText(R.string.action_accept);
                statusText.setText(getString(R.string.hint_customer_paid, order.sort_num) + " " + getString(R.string.order_wait_accept));
                break;
            case 30:
                loadingView.setVisibility(View.VISIBLE);
                if (order.is_pick_order > 0) {
                    secondaryActionButton.setText(R.string.action_wait_customer_confirm);
                } else {
                    secondaryActionButton.setText(R.string.action_wait_delivering);
                }
                primaryActionButton.setText(R.string.action_refuse);
                // The paid hint with sort_num is prepended only when sort_num > 0. State 20 always
                // includes it.
                statusText.setText(order.sort_num > 0 ? (getString(R.string.hint_customer_paid, order.sort_num) + " " + getString(R.string.order_is_sorting)) : getString(R.string.order_is_sorting));
                break;
            case 35:
                // State 35 offers scan and self-take actions only for pick-up orders. Delivery
                // orders just show the waiting text.
                if (order.is_pick_order > 0) {
                    loadingView.setVisibility(View.VISIBLE);
                    primaryActionButton.setText(R.string.action_scan_delivery);
                    secondaryActionButton.setText(R.string.action_allow_self_take_goods);
                    statusText.setText(order.sort_num > 0 ? (getString(R.string.hint_customer_paid, order.sort_num) + " " + getString(R.string.order_is_wait_pick)) : getString(R.string.order_is_wait_pick));

                } else {
                    statusText.setText(order.sort_num > 0 ? (getString(R.string.hint_customer_paid, order.sort_num) + " " + getString(R.string.order_is_wait_deliver)) : getString(R.string.order_is_wait_deliver));
                    loadingView.setVisibility(View.GONE);
                }
                break;
            case 0:
                loadingView.setVisibility(View.GONE);
                statusText.setText(getString(R.string.order_wait_pay));
                break;
        }
    }


    final ApiCallback createOrderCallback() {
        return new OrderStateCallback(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_status_text:
                showFilterPopup();
                break;
            case R.id.btn_order_action:
                if (order != null) {
                    // For the primary button, states 20 and 30 open the reason popup, and state 35
                    // opens the password dialog only for pick-up orders.
                    switch (order.order_state) {
                        case 20:
                        case 30:
                            showFilterPopup();
                            break;
                        case 35:
                            if (order.is_pick_order > 0) {
                                showOrderActionDialog();
                            }
                            break;
                    }
                }
                break;
            case R.id.take_action:
                showOrderActionDialog();
                break;
            case R.id.nav_btn:
                if (order != null) {
                    // For the secondary button, state 20 accepts at once, 30 asks for confirmation
                    // first, and 35 opens the scanner with request type 2.
                    switch (order.order_state) {
                        //接单按钮
                        case 20:

                            StoreApi.receiveOrder(createOrderCallback(), orderId);

                            break;
                        case 30:
                            new MessageDialogBuilder()
                                    .setMessageRes(R.string.msg_order_confirm)
                                    .setPositiveTextRes(R.string.ok)
                                    .setNegativeTextRes(R.string.cancel)
                                    .setPositiveListener(new OrderDetailConfirmListener(this))
                                    .build()
                                    .showDialog(getSupportFragmentManager());
                            break;
                        case 35:
                            Intent intent = new Intent(this, CaptureActivity.class);
                            intent.putExtra("EXTRA_TITLE", getString(R.string.capture_title_confirm_delivery));
                            intent.putExtra("EXTRA_REQUEST_TYPE", 2);
                            // Request code 111 must match the case handled in onActivityResult.
                            startActivityForResult(intent, 111);
                            break;
                    }
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 111:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String result = data.getStringExtra("scan_result");
                        // A null result means the QR text could not be read. Otherwise values[0]
                        // is the order id and values[1] is the consume code.
                        String[] values = OrderVerifier.parseOrderQr(result);
                        if (values != null) {
                            int orderId = CommonUtils.parseInt(values[0], -1);
                            String consumeCode = values[1];
                            // The scanned order must be this page's order. An id that fails to
                            // parse becomes -1.
                            if (orderId == this.orderId) {
                                OrderVerifier.verifyOrder(this, orderId, consumeCode);
                            } else {
                                ToastUtils.makeText(this, R.string.capture_result_invalid_order, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            ToastUtils.makeText(this, R.string.capture_resualt_invalid, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
