/*
 * Saves the generated shop QR bitmap under the name "shop_qr_code" when its container is clicked,
 * showing a toast only when CommonUtils.saveBitmap reports success. Clicks before a bitmap exists
 * do nothing, and a failed save shows nothing.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

final class ShopQrClickListener implements View.OnClickListener {
    private ShopQrFragment fragment;

    ShopQrClickListener(ShopQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.qrBitmap != null) {
            boolean saved = CommonUtils.saveBitmap(fragment.getContext(), "shop_qr_code", fragment.qrBitmap);
            if (saved) {
                ToastUtils.makeText(fragment.getContext(),fragment.getString(R.string.save_to_album_success), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
