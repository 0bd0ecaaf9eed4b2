/*
 * Ties a GoodsPublishDialog's loadingDialog to one request: it is shown in onStart and dismissed
 * in onFinish or onError. showLoading is set true in both its declaration and the constructor, and
 * nothing here clears it.
 */
package com.hk.pelderix.ui.dialog;

import com.hk.pelderix.net.ApiCallback;

/**
 * @hide 带有进度条显示的回调
 */
class ProgressCallback extends ApiCallback {
	/** 发起上架动作的弹窗 */
	private GoodsPublishDialog dialog;
	/** 是否显示加载提示 */
	private boolean showLoading = true;

	/**
	 * 构建异步请求回调
	 * 
	 * @param dialog
	 *            发起上架动作的弹窗
	 */
	public ProgressCallback(GoodsPublishDialog dialog) {
		this.dialog = dialog;
		this.showLoading = true;
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		if (showLoading) {
			dialog.loadingDialog.dismiss();
		}
	}

	@Override
	public final void onError() {
		super.onError();
		if (showLoading) {
			dialog.loadingDialog.dismiss();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		if (showLoading) {
			dialog.loadingDialog.show();
		}
	}
}
