/*
 * Edits a shop's business hours, busy periods, open or resting state and cash-on-delivery switch
 * on one screen. LoadBusyTimeCallback fills it from the server after the activity is created; row
 * listeners, pickers and dialogs then write edits into the adapter's BusyTime items and the header
 * text views, setting changed. Open state and delivery are sent on each tap and applied only by
 * their callbacks, while hours and busy periods go together on submit.
 */
package com.hk.pelderix.ui.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.BusyTime;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.BusyTimeAdapter;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class BusyTimeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Hours as passed in the arguments or loaded from the server; submit reads the header text
     * views instead.
     */
    String openTime;
    String closeTime;
    /**
     * 1 means open; any other value shows resting, and a tap requests 2 or 1.
     */
    int openState;
    int delivery;
    /**
     * Set only by the load reply; until it arrives this is 0, and that is what setOpenState would
     * send.
     */
    int shopId;
    BusyTimeAdapter adapter;
    LoadingDialog progressDialog;
    ViewHolder2 views = new ViewHolder2();
    /**
     * The header time view highlighted while its picker is open, or null before the first pick.
     */
    View selectedView = null;
	/** 是否更改过营时间或忙时时段 */
	boolean changed = false;

    /** 更新状态文字 */
    final void refreshOpenState() {
        if (openState == 1) {
            views.openStateText.setText(R.string.shop_open);
            views.openStateText.setTextColor(getResources().getColor(R.color.green));
            views.openStateIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_switch_on));
        } else {
            views.openStateText.setText(R.string.shop_resting);
            views.openStateText.setTextColor(getResources().getColor(R.color.grey));
            views.openStateIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_switch_off));
        }
    }

    /**
     * Sends nothing when the value is unchanged; otherwise the field and switch change only in
     * DeliveryCallback, after the server accepts.
     */
    private void setDelivery(int is_delivery) {
        if (delivery == is_delivery) {
            Logger.debug(getLogTag(), "店铺货到付款未改变：" + is_delivery);
        } else {
            StoreApi.setDelivery(is_delivery, new DeliveryCallback(this, is_delivery));
        }
    }

    /**
     * Keeps at most one header time view selected; SelectionDismissListener clears the highlight
     * when the picker closes.
     */
    private void selectView(View view) {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        view.setSelected(true);
        selectedView = view;
    }

    /**
     * For the shop's opening and closing times: the picked value is written only to the text view,
     * which submit reads later.
     */
    private void pickTime(TextView startTimeTextView) {
        StartTimeSetListener callBack = new StartTimeSetListener(this, startTimeTextView);
        showTimePicker(startTimeTextView, callBack);
    }

	final void showTimePicker(TextView startTimeTextView,
			TimePickerDialog.OnTimeSetListener callBack) {
		// Text such as "08:30" splits into "08" and "30", each passed to CommonUtils.parseInt with
		// 0 as the fallback; empty text opens the picker at 00:00.
		int hour = 0, minute = 0;
		if (!TextUtils.isEmpty(startTimeTextView.getText())) {
			try {
				String[] times = startTimeTextView.getText().toString()
						.split(":");
				hour = CommonUtils.parseInt(times[0], 0);
				minute = CommonUtils.parseInt(times[1], 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

        TimePickerDialog dialog = new TimePickerDialog(getActivity(), callBack, hour, minute, true);
        dialog.setOnDismissListener(new SelectionDismissListener(
				this));
        dialog.show();
    }

    /**
     * Like setDelivery: no request when unchanged, and openState changes only in OpenStateCallback
     * once the reply is accepted.
     */
    private void setOpenState(int open_state) {
        if (openState == open_state) {
            Logger.debug(getLogTag(), "店铺状态未改变：" + open_state);
        } else {
            StoreApi.setStoreStatus(shopId, open_state, new OpenStateCallback(this, open_state));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded here rather than in onCreate because onViewCreated has already built the adapter
        // and views the reply fills.
        StoreApi.getShipBusyList(new LoadBusyTimeCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.begin_time:
                pickTime(views.beginTimeView);
                selectView(views.beginTimeView);
                break;
            case R.id.end_time:
                pickTime(views.endTimeView);
                selectView(views.endTimeView);
                break;
            case R.id.add_item_busy_time:
                // A new row starts as everyday with empty times; submit refuses it until both
                // times are picked.
                BusyTime item = new BusyTime();
                item.cycle = "everyday";
                item.begin_time = "";
                item.end_time = "";
                adapter.addItem(item);
                break;
			case R.id.submit:
				// With no recorded edit the screen just closes without a request.
				if (!changed) {
					getActivity().finish();
					break;
				}
                // These locals shadow the fields, which a submit does not update.
                String openTime = views.beginTimeView.getText().toString();
                String closeTime = views.endTimeView.getText().toString();
                if (TextUtils.isEmpty(openTime) || TextUtils.isEmpty(closeTime)) {
					ToastUtils.makeText(getActivity(), R.string.error_shop_information,
							Toast.LENGTH_LONG).show();
					break;
                }

				// The for-update adds each row after its empty-time check, and the set drops rows
				// equal by BusyTime's equals and hashCode.
				Set<BusyTime> set = new HashSet<BusyTime>();
				StringBuilder builder = new StringBuilder();
				BusyTime busyTime;
				for (Iterator<?> it = adapter.getItems().iterator(); it
						.hasNext(); set.add(busyTime)) {
					busyTime = (BusyTime) it.next();
					if (TextUtils.isEmpty(busyTime.begin_time)
							|| TextUtils.isEmpty(busyTime.end_time)) {
						ToastUtils.makeText(getContext(), "请设置店铺忙时间",
								Toast.LENGTH_SHORT).show();
						// Returns rather than breaks: one row with a missing time cancels the
						// whole submit and nothing is sent.
						return;
					}
				}
				// Rows are joined as cycle-begin-end with | between them, e.g. everyday
				// 11:00-13:00 and today 17:00-19:00 give "everyday-11:00-13:00|today-17:00-19:00",
				// in the set's iteration order rather than list order.
				for (Iterator<?> it2 = set.iterator(); it2.hasNext();) {
					BusyTime busyTime2 = (BusyTime) it2.next();
					builder.append(busyTime2.cycle + "-" + busyTime2.begin_time
							+ "-" + busyTime2.end_time + "|");
				}
				// Drops the trailing |; with no rows the string stays empty and is still sent.
				if (builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
				}
				StoreApi.setShipBusyTime(openTime, closeTime,
						builder.toString(), new SubmitCallback(this, openTime,
								closeTime));
                break;
            // Any state other than 1 is treated as resting, so the tap asks for 1.
            case R.id.open_state_button:
                if (openState == 1) {
                    setOpenState(2);
                } else {
                    setOpenState(1);
                }
                break;
            case R.id.delivery:
                if (delivery == 1) {
                    setDelivery(0);
                } else {
                    setDelivery(1);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            openTime = arguments.getString("EXTRA_OPEN_TIME");
            closeTime = arguments.getString("EXTRA_CLOSE_TIME");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_busy_time, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.listView = findView(R.id.list);

        // Header and footer are inflated against the list for its layout params but not attached,
        // and added before setAdapter as older ListView versions require.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_busy_time, views.listView, false);
        views.listView.addHeaderView(headerView);
        views.beginTimeView = findView(R.id.begin_time);
        views.endTimeView = findView(R.id.end_time);
        views.deliveryTitleText = findView(R.id.delivery_title);
        views.deliveryText = findView(R.id.delivery_text);
        views.deliveryIcon = findView(R.id.delivery);
        views.openStateText = findView(R.id.open_state_title);
        views.openStateIcon = findView(R.id.open_state_button);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_add_shop_deposit, views.listView, false);
        views.listView.addFooterView(footerView);
        views.addButton = findView(R.id.add_item_busy_time);
        views.submitButton = findView(R.id.submit);
        // Created here, before onActivityCreated starts the first request whose callback shows it.
        progressDialog = new LoadingDialog(getActivity());
        views.beginTimeView.setOnClickListener(this);
        views.endTimeView.setOnClickListener(this);
        views.addButton.setOnClickListener(this);
        views.submitButton.setOnClickListener(this);
        views.openStateIcon.setOnClickListener(this);
        views.deliveryIcon.setOnClickListener(this);

        //显示营时间
        views.beginTimeView.setText(openTime);
        views.endTimeView.setText(closeTime);
        //显示店铺状态
        refreshOpenState();

        adapter = new BusyTimeAdapter();
        views.listView.setAdapter(adapter);
        adapter.setCycleClickListener(new CycleSelectListener(this));
        adapter.setDeleteClickListener(new AddBusyTimeListener(this));
        adapter.setBeginTimeClickListener(new BeginTimeListener(this));
        adapter.setEndTimeClickListener(new EndTimeListener(this));
    }

}
