/*
 * Shows the result of a delivery confirmation. The EXTRA_RESULT extra selects a success or failure
 * layout in onCreate. On success it asks StoreApi for the order detail of EXTRA_ORDER_ID through
 * OrderConfirmResultCallback. updateOrderViews fills the text fields from orderDetailData, so that
 * data has to be assigned before it runs. On failure the footer opens CaptureActivity for another
 * confirmation and closes this screen; on success the status text closes it.
 */
package com.hk.pelderix.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Order;
import com.hk.pelderix.entity.OrderDetail;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;

public class OrderConfirmResultActivity extends BaseActivity2 implements View.OnClickListener {
	/**
	 * onCreate fills every view in this holder, so updateOrderViews must not run before onCreate.
	 */
	OrderDetailViewHolder views = new OrderDetailViewHolder();
	ProgressDialog progressDialog;
	/**
	 * While this is null, updateOrderViews only logs.
	 */
	OrderDetail.DataEntity orderDetailData;

	/**
	 * Copies the fetched order into the views. With no data, or data without an order, it writes a
	 * debug log and leaves the layout as onCreate set it.
	 */
	void updateOrderViews() {
		if (orderDetailData != null && orderDetailData.order != null) {
			Order order = orderDetailData.order;
			// Dividers 1 and 3 are shown whichever branch onCreate took, because the failure
			// branch hides both.
			views.divider1.setVisibility(View.VISIBLE);
			views.divider3.setVisibility(View.VISIBLE);
			// 满 30 元时显示商品金额，并以删除线显示含 5 元后的原价
			if (order.goods_amount >= 30.0) {
				views.valueText2.setText("\uffe5" + CommonUtils.formatDecimal(order.goods_amount, 2));
				views.labelText.setText("\uffe5" + CommonUtils.formatDecimal(order.goods_amount + 5.0, 2));
				// setFlags replaces the paint's whole flag set, so after both calls the label is
				// drawn struck through and anti-aliased.
				Paint paint = views.labelText.getPaint();
				paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			} else {
				// GONE rather than INVISIBLE, so the label takes no space below 30.
				views.labelText.setVisibility(View.GONE);
				views.valueText2.setText("\uffe5" + CommonUtils.formatDecimal(order.order_amount, 2));
			}
			views.priceText.setText(order.order_sn);
			// The amounts go through formatDecimal with two decimals; the order serial, times and
			// message are set as raw strings.
			views.countText.setText(CommonUtils.formatDecimal(order.goods_amount, 2));
			views.totalText.setText(CommonUtils.formatDecimal(order.shipping_fee, 2));
			views.discountText.setText(R.string.capture_result_pay_online);
			views.payText.setText(order.add_time);
			views.remarkText.setText(order.finnshed_time);
			views.orderNoText.setText(order.order_message);
		} else {
			Logger.debug(getPageName(),
					"\u6ca1\u6709\u83b7\u53d6\u5230\u8ba2\u5355\u8be6\u7ec6\u4fe1\u606f\uff0c\u65e0\u6cd5\u66f4\u65b0ui");
		}
	}

	@Override
	public void onClick(View v) {
		// status_text only closes the screen. footer_text opens CaptureActivity with request type
		// 1 and the confirm-delivery title, then finishes, so Back does not return to this result.
		switch (v.getId()) {
		case R.id.status_text:
			this.finish();
			break;

		case R.id.footer_text:
			Intent intent = new Intent(this, CaptureActivity.class);
			intent.putExtra("EXTRA_REQUEST_TYPE", 1);
			intent.putExtra("EXTRA_TITLE", getString(R.string.capture_title_confirm_delivery));
			this.startActivity(intent);
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_confirm_result);
		views.statusIcon = (ImageView) findViewCompat(R.id.status_icon);
		views.statusText = (TextView) findViewCompat(R.id.status_text);
		views.arrowIcon = (ImageView) findViewCompat(R.id.corner_arrow_icon);
		views.valueText = (TextView) findViewCompat(R.id.value_text);
		views.divider1 = findViewCompat(R.id.divider_1);
		views.valueText2 = (TextView) findViewCompat(R.id.value_text2);
		views.labelText = (TextView) findViewCompat(R.id.label_text);
		views.divider3 = findViewCompat(R.id.divider_3);
		views.divider2 = findViewCompat(R.id.divider_2);
		views.priceText = (TextView) findViewCompat(R.id.price_text);
		views.countText = (TextView) findViewCompat(R.id.count_text);
		views.totalText = (TextView) findViewCompat(R.id.total_text);
		views.discountText = (TextView) findViewCompat(R.id.discount_text);
		views.payText = (TextView) findViewCompat(R.id.pay_text);
		views.remarkText = (TextView) findViewCompat(R.id.remark_text);
		views.orderNoText = (TextView) findViewCompat(R.id.order_no_text);
		views.footerView = findViewCompat(R.id.footer_text);
		progressDialog = new LoadingDialog(this);

		// Both listeners are attached before the branch below, which only changes visibility.
		// Success shows only the status text and failure shows only the footer, so only one of the
		// two can be tapped.
		views.footerView.setOnClickListener(this);
		views.statusText.setOnClickListener(this);

		// TextUtils.equals accepts null. Only the exact string "success" takes the success path; a
		// missing extra or any other value shows the failure layout.
		String resultType = getIntent().getStringExtra("EXTRA_RESULT");
		if (TextUtils.equals(resultType, "success")) {
			views.statusIcon.setVisibility(View.GONE);
			views.statusText.setVisibility(View.VISIBLE);
			views.divider1.setVisibility(View.VISIBLE);
			views.divider2.setVisibility(View.GONE);
			views.footerView.setVisibility(View.GONE);
			views.divider3.setVisibility(View.VISIBLE);
			views.arrowIcon.setImageResource(R.drawable.icon_success);
			views.valueText.setText(R.string.capture_result_friendly_tip);

			// A missing EXTRA_ORDER_ID is sent as 0. The detail request is made only on the
			// success path.
			StoreApi.getOrderDetail(getIntent().getIntExtra("EXTRA_ORDER_ID", 0),
					new OrderConfirmResultCallback(this));
		} else {
			views.statusIcon.setVisibility(View.VISIBLE);
			views.statusText.setVisibility(View.GONE);
			views.divider1.setVisibility(View.GONE);
			views.divider2.setVisibility(View.VISIBLE);
			views.footerView.setVisibility(View.VISIBLE);
			views.divider3.setVisibility(View.GONE);
			views.arrowIcon.setImageResource(R.drawable.icon_failed);
			views.valueText.setText(R.string.capture_result_whobuy);
		}

	}
}
