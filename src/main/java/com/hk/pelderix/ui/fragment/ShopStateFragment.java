/*
 * Shows a shop's status with two buttons and requests changes through StoreApi.setStoreStatus. The
 * starting state and shop id come from the fragment arguments. ShopStateCallback writes the new
 * state back and calls updateButtons after a successful request, and it uses loadingDialog7, which
 * is created in onViewCreated, while the request runs.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;

/**
 * 商家页面，商家状态
 */
public final class ShopStateFragment extends BaseFragment implements
		View.OnClickListener {

	private View normalButton;
	private View freeButton;
	private ImageView stateIcon;
	/**
	 * Current status: -1 until it is set from the arguments or by a successful change.
	 */
	int state = -1;
	/**
	 * Parsed from the string argument EXTRA_SHOP_ID, keeping -1 when parsing does not yield a
	 * number.
	 */
	private int shopId = -1;

	final void updateButtons() {
		// State 1 selects the icon and unselects the free button. Any other value, including -1,
		// does the reverse.
		boolean free = state == 1;
		stateIcon.setSelected(free);
		freeButton.setSelected(!free);
	}

	private void requestStateChange(int newState) {
		// A click on the button whose value already matches state sends no request.
		if (state == newState) {
			Logger.debug(getLogTag(), "店铺状态未改变：" + newState);
			return;
		}
		StoreApi.setStoreStatus(shopId, newState, new ShopStateCallback(this,
				newState));
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_normal:
			requestStateChange(1);
			break;
		case R.id.button_free:
			requestStateChange(2);
			break;
		}
	}

	LoadingDialog loadingDialog7;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			state = bundle.getInt("EXTRA_STATE", state);
			shopId = CommonUtils.parseInt(bundle.getString("EXTRA_SHOP_ID"), shopId);
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_shop_state, container,
				false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		normalButton = findView(R.id.button_normal);
		freeButton = findView(R.id.button_free);
		stateIcon = (ImageView) findView(R.id.icon_state);
		findView(R.id.divider);
		
		loadingDialog7= new LoadingDialog(this.getActivity());

		normalButton.setOnClickListener(this);
		freeButton.setOnClickListener(this);
		// Runs after the views are looked up, because updateButtons reads stateIcon and
		// freeButton.
		updateButtons();
	}
}
