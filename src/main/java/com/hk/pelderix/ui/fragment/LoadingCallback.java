/*
 * Base callback for GoodsListFragment2 requests. It shows the fragment's loading indicator on
 * start and hides it on end or error. The three hooks are final, so subclasses add only success
 * handling.
 */
package com.hk.pelderix.ui.fragment;

import com.hk.pelderix.net.ApiCallback;

class LoadingCallback extends ApiCallback {
	private boolean showLoading = true;
	private GoodsListFragment2 fragment;

	public LoadingCallback(GoodsListFragment2 fragment) {
		this.fragment = fragment;
		this.showLoading = true;
	}

	@Override
	public final void onError() {
		super.onError();
		if (showLoading) {
			fragment.hideLoading();
		}
	}

	@Override
	public final void onEnd() {
		super.onEnd();
		if (showLoading) {
			fragment.hideLoading();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		if (showLoading) {
			fragment.showLoading();
		}
	}

}
