/*
 * Shows the shop's available balance and offers withdraw and detail buttons. onCreate looks up the
 * views and asks StoreApi for the balance through a ShopPointCallback. showBalance writes the
 * predeposit value into the balance text. The activity stays on the default EventBus until
 * onDestroy, so a WithdrawSuccessEvent loads the balance again.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.StoreInfoItem;
import com.hk.pelderix.event.WithdrawSuccessEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

public class ShopPointActivity extends BaseActivity2 {

	private TextView titleView;
	TextView balanceView;
	private Button withdrawButton;
	private Button detailButton;

	LoadingDialog loadingDialog;

	/**
	 * Static and taking the activity so the callback can fill the view. predeposit is inserted
	 * into the available_balance string as given.
	 */
	static void showBalance(ShopPointActivity activity, StoreInfoItem item) {
		String predeposit = item.data.predeposit;
		activity.balanceView.setText(activity.getResources().getString(R.string.available_balance, predeposit));
	}

	/**
	 * Each call sends a new request with a new callback.
	 */
	private void loadBalance() {
		StoreApi.getAvailablePredeposit(new ShopPointCallback(this));
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_point);
		titleView = (TextView) findViewCompat(R.id.setting_title);
		balanceView = (TextView) findViewCompat(R.id.balance_textView);
		withdrawButton = (Button) findViewCompat(R.id.withdraw_btn_ok);
		detailButton = (Button) findViewCompat(R.id.detail_btn);
		titleView.setText(R.string.withdraw);
		loadingDialog = new LoadingDialog(this);
		loadBalance();
        withdrawButton.setOnClickListener(new WithdrawPointClickListener(this));
		detailButton.setOnClickListener(new ShopPointListClickListener(this));
		// Registered last, after the first balance request has been sent.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the main thread, so the new request is started from there.
	 */
	public void onEventMainThread(final WithdrawSuccessEvent event) {
		loadBalance();
	}
}
