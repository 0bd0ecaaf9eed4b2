/*
 * Handles the server reply to an update check. It always stamps the request time, then parses the
 * body into UpdateInfo. If the parse result passes isSuccess, it hands the versions and URL to
 * UpdateManager.handleUpdateInfo and caches them under the keys that checkUpdate reads.
 */
package com.hk.pelderix.util;

import android.content.SharedPreferences;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.UpdateInfo;
import com.hk.pelderix.net.ApiCallback;

final class CheckUpdateCallback extends ApiCallback {
    private UpdateManager updateManager;
    private SharedPreferences preferences;
    private boolean forceUpdate;

    CheckUpdateCallback(UpdateManager manager, SharedPreferences preferences, boolean forceUpdate) {
        this.updateManager = manager;
        this.preferences = preferences;
        this.forceUpdate = forceUpdate;

    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SharedPreferences.Editor localEditor = preferences.edit();
        // Written before parsing, so the 24-hour wait in UpdateManager starts even when the reply
        // turns out to be unusable.
        localEditor.putLong("PREF_KEY_LAST_REQUEST_TIME", System.currentTimeMillis());

        UpdateInfo updateInfo = JsonParser.getInstance().parse(responseBody,
                UpdateInfo.class);
        if (isSuccess(updateInfo, updateManager.activity)) {
            Logger.info(getTag(), updateInfo);

            // 检查APK的版本，如果是强制更新版本号，则需要强制更新版本号和最新版本号的版本更新
            updateManager.handleUpdateInfo(
                    updateInfo.data.adt_mobile_apk_force_version,
                    updateInfo.data.adt_mobile_apk_version,
                    updateInfo.data.adt_mobile_apk, forceUpdate);

            // Cached so a later checkUpdate(true) within 24 hours can decide from these values
            // without a request.
            localEditor.putInt("PREF_KEY_APK_FORCE_VERSION",
                    updateInfo.data.adt_mobile_apk_force_version);
            localEditor.putInt("PREF_KEY_APK_VERSION",
                    updateInfo.data.adt_mobile_apk_version);
            localEditor.putString("PREF_KEY_APK_DOWNLOAD_URL",
                    updateInfo.data.adt_mobile_apk);
        }

        // One commit saves the timestamp and, when present, the cached fields together.
        localEditor.commit();
    }
}
