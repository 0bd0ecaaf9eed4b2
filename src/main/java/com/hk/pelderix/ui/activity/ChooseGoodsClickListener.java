/*
 * Confirms the goods selection. The fragment builds a CouponScopeEntity, which goes back to the
 * calling screen as RESULT_OK under the extra key CouponScopeEntity, and then this screen
 * finishes.
 */
package com.hk.pelderix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.CouponScopeEntity;
import com.hk.pelderix.util.ToastUtils;

/**
 * 确认所选商品点击监听器
 */
final class ChooseGoodsClickListener implements OnClickListener {
    private ChooseGoodsActivity activity;

    ChooseGoodsClickListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null entity means nothing was picked; a short toast then asks the user to select
        // goods, and the screen stays open.
        CouponScopeEntity entity = activity.goodsFragment.buildCouponScope();
        if (entity != null) {
            // The activity's own launching Intent is reused as the result, so any extras the
            // caller sent come back alongside the entity.
            Intent data = activity.getIntent();
            data.putExtra("CouponScopeEntity", entity);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            ToastUtils.makeText(activity.getApplicationContext(),
                    activity.getApplicationContext().getString(R.string.msg_select_goods), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
