/*
 * Closes the add-bank-card screen when the back view is clicked, by calling finish on the activity
 * given at construction.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 添加银行卡返回点击监听
 */
final class AddBankCardBackListener implements OnClickListener {
    private AddBankCardActivity activity;
    
    AddBankCardBackListener(AddBankCardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
