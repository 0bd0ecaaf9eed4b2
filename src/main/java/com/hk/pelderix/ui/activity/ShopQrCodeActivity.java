/*
 * Screen titled "QR code" that hosts a ShopQrFragment.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.ShopQrFragment;

public class ShopQrCodeActivity extends BaseFragmentActivity {
	
	@Override
	protected final String getTitleText() {
		return getString(R.string.qr_code);
	}

	@Override
	protected final BaseFragment createFragment() {
		return new ShopQrFragment();
	}

}
