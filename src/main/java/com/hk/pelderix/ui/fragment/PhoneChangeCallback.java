/*
 * Callback for the request that changes the store's phone number. It shows
 * ChangeStorePhoneFragment's loading dialog on start and hides it on finish or error. When
 * isSuccess accepts the parsed SimpleResult1, it logs the new number, returns it to the calling
 * activity with RESULT_OK and finishes that activity.
 */
package com.hk.pelderix.ui.fragment;

import android.app.Activity;
import android.content.Intent;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.Logger;

/**
 * @hide 修改店铺手机号异步请求回调
 */
final class PhoneChangeCallback extends ApiCallback {
	/** 窗口引用 */
	private ChangeStorePhoneFragment phoneFragment;
	/** 新的手机号 */
	private String newPhone;

	/**
	 * 构建修改店铺手机号异步请求回调
	 * 
	 * @param phoneFragment
	 *            窗口引用
	 * @param newPhone
	 *            新的手机号码
	 */
	PhoneChangeCallback(ChangeStorePhoneFragment phoneFragment, String newPhone) {
		super();
		this.phoneFragment = phoneFragment;
		this.newPhone = newPhone;
	}

	@Override
	public final void onStart() {
		super.onStart();
		phoneFragment.loadingDialog.show();
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		phoneFragment.loadingDialog.dismiss();
	}

	@Override
	public final void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
		super.onResponse(statusCode, headers, responseBody);
		SimpleResult1 res = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
		if (isSuccess(res, phoneFragment.getActivity())) {
			// 修改成功，返回新的手机号
			String builder = new StringBuilder().append("newPhone:").append(newPhone).append("\n").toString();
			Logger.debug(getTag(), new StringBuilder().append("店铺手机号修改成功\n").append(builder).toString());
			Intent data = new Intent();
			// The caller reads the new number from this extra. On failure no result is set here
			// and the activity stays open.
			data.putExtra("RESULT_EXTRA_PHONE", newPhone);
			phoneFragment.getActivity().setResult(Activity.RESULT_OK, data);
			phoneFragment.getActivity().finish();
		}
	}

	@Override
	public final void onError() {
		super.onError();
		phoneFragment.loadingDialog.dismiss();
	}
}
