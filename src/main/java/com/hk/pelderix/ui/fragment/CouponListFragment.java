/*
 * Paged list of coupons already sent by the store, in the mode given to newInstance. The base list
 * fragment drives loading: requestData asks StoreApi for a page, parseResult and convertToList
 * turn the response into rows, and onLoadFinished re-enables the host activity's button. Row
 * buttons lead either to a stop-coupon confirmation or to the grant screen. A CouponChargeEvent
 * posted on EventBus reloads the list, and the fragment is registered with EventBus between
 * onCreate and onDestroy.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.CouponHistroy;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.CouponChargeEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.CouponControlActivity;
import com.hk.pelderix.ui.adapter.CouponHistoryAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class CouponListFragment extends BaseListFragment {

	public static int modeAll = 0;

	public static int defaultMode = 1;

	CouponHistoryAdapter adapter;

	private static String couponTagKey = "coupon_tag";

	/**
	 * Replaced in onCreate by the value stored under couponTagKey, and then passed to the adapter
	 * and to every page request.
	 */
	private int mode = defaultMode;

	/**
	 * The mode travels in the arguments Bundle, so it is read back again when the system recreates
	 * the fragment.
	 */
	public static CouponListFragment newInstance(final int mode) {
		final CouponListFragment fragment = new CouponListFragment();

		final Bundle args = new Bundle();
		args.putInt(couponTagKey, mode);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Filled in only from responses loaded in defaultMode that report a positive value. Otherwise
	 * it keeps its previous value, which starts at 0.
	 */
	private int maxCouponCount;

	@Override
	protected SimpleResult1 parseResult(final String result) {
		final SimpleResult1 simpleResultEntity = JsonParser.getInstance().parse(result, CouponHistroy.class);
		final CouponHistroy data = (CouponHistroy) simpleResultEntity;
		if (data != null && data.data != null && data.data.max_coupon_count > 0
				&& mode == defaultMode) {
			maxCouponCount = data.data.max_coupon_count;
		}
		return simpleResultEntity;
	}

	@Override
	protected boolean isResultValid(final SimpleResult1 simpleResultEntity) {
		final CouponHistroy data = (CouponHistroy) simpleResultEntity;
		// A response that has no coupon list, or an empty one, counts as invalid.
		return data != null && data.data != null && data.data.coupon_list != null && !data.data.coupon_list.isEmpty();
	}

	@Override
	protected List<?> convertToList(final SimpleResult1 simpleResultEntity) {
		final CouponHistroy data = (CouponHistroy) simpleResultEntity;
		return data.data != null && data.data.coupon_list != null
				&& !data.data.coupon_list.isEmpty() ? data.data.coupon_list : null;
	}

	@Override
	protected void configureList() {
		// Adds an empty zero-height view as a list header, so clicks on rows report positions
		// shifted by one.
		final View headerView = new View(getContext());
		headerView.setMinimumHeight(0);
		listView.addHeaderView(headerView);
		listView.setHeaderDividersEnabled(true);
		super.configureList();
		// Both -1 values mean MATCH_PARENT. The 30 margins are in pixels, while the 15 divider
		// height is converted from dp.
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
		layoutParams.leftMargin = 30;
		layoutParams.rightMargin = 30;
		listContainer.setLayoutParams(layoutParams);
		listView.setDivider(getResources().getDrawable(R.drawable.line_dot));
		listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 15.0f));
	}

	@Override
	protected String getTitle() {
		return getString(R.string.coupon_title_gift_list);
	}

	@Override
	protected void onLoadFinished(final int code) {
		super.onLoadFinished(code);
		// The result is cast to CouponControlActivity, so the fragment has to be hosted by that
		// activity.
		if (!isDetached()) {
			((CouponControlActivity) getActivity()).setButtonClickable(true);
		}
	}

	@Override
	protected BaseAdapter createAdapter() {
		adapter = new CouponHistoryAdapter();
		adapter.setActionMode(mode);
		adapter.setDeleteClickListener(new CouponItemClickListener(this));
		adapter.setUseClickListener(new GrantCouponClickListener(this));
		return adapter;
	}

	@Override
	protected void requestData() {
		StoreApi.getSendedCoupons(mode, pageNumber, getResponseHandler());
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		if (getArguments() != null) {
			// When arguments exist but lack the key, getInt returns 0, which equals modeAll.
			mode = getArguments().getInt(couponTagKey);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread for every CouponChargeEvent it receives and reloads
	 * the list from the first page.
	 */
	public void onEventMainThread(final CouponChargeEvent event) {
		refreshData(true);
	}

	/**
	 * Returns the server's maximum only when it is positive and no larger than the number of
	 * loaded rows. For example, a maximum of 5 with 3 rows returns 0, and with 8 rows it returns
	 * 5.
	 */
	public int getMaxCouponCount() {
		return maxCouponCount > 0 && maxCouponCount <= adapter.getItems().size() ? maxCouponCount : 0;
	}
}
