/*
 * Base callback for goods management requests. When autoRefresh is true, it shows the fragment's
 * loading view on start and hides it on finish or cancel; with false, it leaves the loading view
 * alone. The one-argument constructor keeps autoRefresh true.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.net.ApiCallback;

class GoodsManageCallback extends ApiCallback {
	private GoodsManageFragment fragment;
	private boolean autoRefresh = true;

	public GoodsManageCallback(GoodsManageFragment fragment) {
		this.fragment = fragment;
		autoRefresh = true;
	}

	public GoodsManageCallback(GoodsManageFragment fragment, boolean autoRefresh) {
		this.fragment = fragment;
		this.autoRefresh = autoRefresh;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		if (autoRefresh) {
			fragment.hideLoading();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (autoRefresh) {
			fragment.showLoading();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (autoRefresh) {
			fragment.hideLoading();
		}
	}
}
