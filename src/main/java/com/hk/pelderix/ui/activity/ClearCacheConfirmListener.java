/*
 * Runs after the user confirms cache clearing. It closes the dialog, empties each storage area
 * through the CacheManager singleton, shows a short completion toast, then rewrites the activity's
 * cache size label from a fresh getCacheSize reading.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.util.CacheManager;
import com.hk.pelderix.util.ToastUtils;

final class ClearCacheConfirmListener implements ButtonClickListener
{
    private ClearCacheClickListener owner;

    ClearCacheConfirmListener(ClearCacheClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog, int which)
    {
        dialog.dismiss();
        // The five clear calls run one after another before the toast, and none of their results
        // is used.
        CacheManager cacheManager = CacheManager.getInstance();
        cacheManager.clearInternalCache();
        cacheManager.clearExternalCache();
        cacheManager.clearDatabases();
        cacheManager.clearFiles();
        cacheManager.clearWebViewCache();
        ToastUtils.makeText(owner.activity, owner.activity.getResources().getString(R.string.clear_cache_finish), Toast.LENGTH_SHORT).show();
        // The size is read again after clearing, so the label shows what remains rather than the
        // value shown before the dialog.
        owner.activity.cacheSizeView.setText(owner.activity.getString(R.string.cache_unit, owner.activity.getCacheSize()));
    }
}
