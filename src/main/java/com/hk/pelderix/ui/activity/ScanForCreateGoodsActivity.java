/*
 * Scans a barcode and looks up the goods for it, with a GoodsEditFragment2 laid over the scan
 * layout. returnScanResult passes each decoded code to StoreApi.getGoodsByCode. A failed decode
 * schedules a ScanRefreshRunnable one second later, and resumeScan runs the same runnable at once.
 * onCreate reuses a restored fragment or adds a new one, back presses go to that fragment, and a
 * "manual create" view gets a ScanRetryClickListener in onPostCreate.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;

import com.google.zxing.camera.CameraManager;
import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.ui.fragment.GoodsEditFragment2;
import com.hk.pelderix.util.CommonUtils;

public class ScanForCreateGoodsActivity extends CaptureActivity {

	GoodsEditFragment2 scanFragment;
	LoadingDialog loadingDialog;

	@Override
	public final void returnScanResult(String barCode) {
		// The result goes to GoodsFetchCallback; nothing else happens here.
		StoreApi.getGoodsByCode(barCode, new GoodsFetchCallback(this));
	}

	@Override
	protected final void initCameraManager() {

		// The frame width is four fifths of the screen: a 1080 px screen gives (1080 << 2) / 5 =
		// 4320 / 5 = 864. The two dp values become pixels for this device.
		CameraManager.init(getApplication(),
				(CommonUtils.getScreenWidth() << 2) / 5,
				CommonUtils.dpToPx(this, 120.0F), CommonUtils.dpToPx(this, 180.0F));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_goods_scan_for_create;
	}

	@Override
	public final void onDecodeFailed() {
		// Nothing is posted if captureHandler is null, so no retry is scheduled.
		if (null != captureHandler) {
			captureHandler
					.postDelayed(new ScanRefreshRunnable(this), 1000);
		}
	}

	/**
	 * Scans again at once, as a failed decode does after its delay.
	 */
	public final void resumeScan() {
		new ScanRefreshRunnable(this).run();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called; whether the screen closes depends on handleBack.
		scanFragment.handleBack();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// After a recreation the fragment manager has already re-added the fragment, so it is
		// picked up here instead of adding a second copy.
		if (savedInstanceState != null && getSupportFragmentManager()
				.findFragmentById(R.id.content_layout) instanceof GoodsEditFragment2) {
			scanFragment = (GoodsEditFragment2) getSupportFragmentManager()
					.findFragmentById(R.id.content_layout);
		}
		if (scanFragment == null) {
			scanFragment = new GoodsEditFragment2();
			// The edit fragment is added over the scan layout unless one was restored.
			getSupportFragmentManager().beginTransaction()
					.add(R.id.content_layout, scanFragment).commit();
		}
		// Built here but not shown by this class's own code.
		loadingDialog = new LoadingDialog(this, getString(R.string.checking), false);
		
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		findViewCompat(R.id.manual_create).setOnClickListener(new ScanRetryClickListener(this));
	}
}
