/*
 * Opens the shop point list screen from ShopPointActivity with an explicit intent that carries no
 * extras and expects no result.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.view.View;

final class ShopPointListClickListener implements View.OnClickListener
{
    private ShopPointActivity activity;

    ShopPointListClickListener(ShopPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ShopPointListActivity.class);
        activity.startActivity(intent);
    }
}
