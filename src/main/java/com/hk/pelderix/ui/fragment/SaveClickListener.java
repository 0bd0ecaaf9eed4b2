/*
 * Checks the three shipping inputs of ShippingFeeFragment and, when they pass, sends them to the
 * server with ShippingFeeCallback. Only clicks from the save button's id are handled.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

/**
 * 保存运费
 */
final class SaveClickListener implements View.OnClickListener {
    private ShippingFeeFragment fragment;

    SaveClickListener(ShippingFeeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // 构造请求参数
                String shippingFeeStr = fragment.inputHolder.shippingFeeInput.getText()
                        .toString();
                String freeMinAmountStr = fragment.inputHolder.freeMinAmountInput
                        .getText().toString();
                String startFreeStr = fragment.inputHolder.startFreeInput.getText().toString();

                // The fee's fallback is -1 and the minimum's is 0, and each fallback fails its
                // range check below. For example, an empty fee field gives -1 and shows the
                // fee-range toast.
                int shippingFee = CommonUtils.parseInt(shippingFeeStr, -1);
                int freeMinAmount = CommonUtils.parseInt(freeMinAmountStr, 0);
                // startFree is sent as parsed, with no range check.
                int startFree = CommonUtils.parseInt(startFreeStr, 0);

                // The bounds are inclusive: a fee of 0 or 20 passes and 21 fails. The minimum is
                // checked only after the fee passes, so at most one toast shows per click.
                if (shippingFee < 0 || shippingFee > 20) {
                    // 运费必须在0~20元范围内
                    ToastUtils.makeText(fragment.getActivity(),
                            R.string.shipping_fee_range, Toast.LENGTH_LONG).show();
                } else if (freeMinAmount < 10 || freeMinAmount > 100) {
                    // 免运费最低额度必须在10~100元范围内
                    ToastUtils.makeText(fragment.getActivity(),
                            R.string.free_min_amount_range, Toast.LENGTH_LONG).show();
                } else {
                    // 参数有效时，发起修改运费的网络请求
                    StoreApi.changeCarriage(shippingFee,
                            freeMinAmount, startFree,
                            new ShippingFeeCallback(fragment));
                }
                break;
        }
    }
}
