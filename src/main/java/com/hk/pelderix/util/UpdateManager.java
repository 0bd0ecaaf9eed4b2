/*
 * Coordinates update checks for one activity. checkUpdate either reuses values cached in
 * preferences or asks the server through CheckUpdateCallback; both paths end in handleUpdateInfo.
 * That method compares the installed versionCode with the forced and latest versions and posts one
 * of three runnables to the handler. Those runnables show dialogs whose listeners use the
 * package-private fields here: the file location, download id, progress and the downloading flag.
 * detachActivity must be called before the activity goes away; it dismisses any update dialog and
 * nulls activity, and the posted runnables check for that.
 */
package com.hk.pelderix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.fragment.BaseDialogFragment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 更新APK管理类
 * <p/>
 * 使用示例如下：
 * <p/>
 * <pre>
 * public class SplashActivity extends FragmentActivity {
 *     UpdateManager manager;
 * // 构造初始化
 *     manager = new UpdateManager(this);
 * // 检查更新，需要更新时会弹出对话框
 *     manager.checkUpdate(false);
 * // 在onDestory 或 onPause 中要调用 detachActivity() 方法
 *     manager.detachActivity();
 * }
 * </pre>
 */
public final class UpdateManager {

    // 即将要更新的下载地址
    private static final String PREF_KEY_APK_DOWNLOAD_URL = "PREF_KEY_APK_DOWNLOAD_URL";
    // 最新的apk版本号
    private static final String PREF_KEY_APK_VERSION = "PREF_KEY_APK_VERSION";
    private static final String PREF_KEY_APK_FORCE_VERSION = "PREF_KEY_APK_FORCE_VERSION";
    private static final String DEFAULT_PREF_NAME = "PREF_NAME_APP_UPDATE";
    // 下载任务的 Token
    static final String PREF_KEY_DOWNLOAD_TOKEN = "PREF_KEY_DOWNLOAD_TOKEN";
    // 上一次发送检查更新请求的时间
    private static final String PREF_KEY_LAST_REQUEST_TIME = "PREF_KEY_LAST_REQUEST_TIME";
    static final String TAG_NORMAL_UPDATE_DIALOG = "TAG_NORMAL_UPDATE_DIALOG";
    static final String TAG_FORCE_UPDATE_DIALOG = "TAG_FORCE_UPDATE_DIALOG";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
     */
    private static final long RE_REQUEST_INTERVAL = 24 * 60 * 60 * 1000L;

    // 下载任务已经开始, 如果不为 -1 表示下载任务已经开始，但是未必完成
    long downloadId = -1;
    // 正在下载
    boolean downloading = false;
    // 下载进度
    long downloadProgress;
    /**
     * Left null when external storage is unavailable at construction.
     */
    File apkFile;
    String apkFileName;
    String apkDirectory;
    android.support.v4.app.FragmentActivity activity;

    public UpdateManager(android.support.v4.app.FragmentActivity activity) {
        this.activity = activity;
        // Example: a package com.example.app gives the file name com.example.app.apk.
        this.apkFileName = this.activity.getPackageName() + ".apk";

        if (CommonUtils.isExternalStorageAvailable()) {
            // 存放apk文件的目录
            this.apkDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath();
            this.apkFile = new File(this.apkDirectory, this.apkFileName);
        }

        // Restores the id saved after the last enqueue, or keeps -1 when none was saved.
        downloadId = getPreferences().getLong(PREF_KEY_DOWNLOAD_TOKEN, downloadId);
    }


    /**
     * Example: installed version 5 with forceVersion 3 and remoteVersion 7 shows the normal
     * dialog; forceVersion 6 would show the forced one instead, since that test comes first.
     */
    final void handleUpdateInfo(int forceVersion, int remoteVersion, String message, boolean force) {
        final int curVersionCode = CommonUtils.getVersionCode(activity);
        final StringBuilder log = new StringBuilder();
        log.append("-------doUpdateWork------" + "\n");
        log.append("curVersionCode : " + curVersionCode + "\n");
        log.append("forceVersion : " + forceVersion + "\n");
        log.append("remoteVersion : " + remoteVersion + "\n");
        if (curVersionCode < forceVersion) {
            // 弹出强制更新对话框
            log.append("显示强制更新对话框" + "\n");
            // Posting lets a network callback trigger the dialog, which then runs on the thread
            // that owns the handler.
            handler.post(new ForceUpdateDialogRunnable(this, message, forceVersion));
        } else if (curVersionCode < remoteVersion) {
            // 弹出普通的更新对话框
            log.append("显示普通更新对话框" + "\n");
            handler.post(new NormalUpdateDialogRunnable(this, message, remoteVersion));
        } else {
            log.append("没有更新" + "\n");
            // With force true, the up-to-date toast is skipped.
            if (!force) {
                // 提示没有更新
                handler.post(new NoUpdateRunnable(this));
            }
        }

        Logger.debug(getClass().getSimpleName(), log.toString());
    }


    /**
     * Reads the preferences file that getPreferences also opens, since both use the same name and
     * mode. Example: a last time of 0, the default when no request was ever recorded, is always
     * due.
     */
    private boolean isUpdateCheckDue() {
        SharedPreferences sp = activity.getSharedPreferences(DEFAULT_PREF_NAME,
                Context.MODE_PRIVATE);
        long lastUpdateAt = sp.getLong(PREF_KEY_LAST_REQUEST_TIME, 0);
        final long current = System.currentTimeMillis();
        return (current - lastUpdateAt) > RE_REQUEST_INTERVAL;
    }

    static SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(DEFAULT_PREF_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * A Handler made without a Looper binds to the constructing thread, so UpdateManager must be
     * created on a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Call once, while activity is still set; a second call dereferences the nulled activity.
     */
    public final void detachActivity() {
        android.support.v4.app.FragmentManager fm = activity.getSupportFragmentManager();
        BaseDialogFragment dialog = (BaseDialogFragment) fm
                .findFragmentByTag(TAG_NORMAL_UPDATE_DIALOG);
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = (BaseDialogFragment) fm.findFragmentByTag(TAG_FORCE_UPDATE_DIALOG);
        if (dialog != null) {
            dialog.dismiss();
        }
        // From here on, posted runnables see null and skip or exit instead of showing a dialog.
        activity = null;
    }

    public final void checkUpdate(final boolean force) {
        final StringBuilder log = new StringBuilder();
        SharedPreferences preferences = getPreferences();
        log.append("-----checkUpdate-----" + "\n");
        log.append("force:" + force + ",isNeedRequestCheckUpdate():"
                + isUpdateCheckDue() + "\n");
        // Only a forced check within the 24-hour interval uses the cache; any other call sends a
        // request. Example: with force true and a request 2 hours ago, the cached values are used.
        if (force && !isUpdateCheckDue()) {
            log.append("Use local cache" + "\n");
            handleUpdateInfo(
                    preferences.getInt(PREF_KEY_APK_FORCE_VERSION, 0),
                    preferences.getInt(PREF_KEY_APK_VERSION, 0),
                    preferences.getString(PREF_KEY_APK_DOWNLOAD_URL, null),
                    force);
        } else {
            // 发送一个请求
            log.append("Request to check update" + "\n");
            // The callback stores the time and fresh values, then calls handleUpdateInfo with the
            // same force flag.
            StoreApi.getAppVersion(new CheckUpdateCallback(this, preferences, force));
        }
        Logger.debug(getClass().getSimpleName(), log.toString());
    }

    /**
     * Overwrites any existing file with the whole array; errors are printed and not rethrown.
     */
    public final void saveApkFile(byte[] binaryData) {
        File file = new File(this.apkDirectory, this.apkFileName);
        BufferedOutputStream localBufferedOutputStream = null;
        FileOutputStream localFileOutputStream = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            localFileOutputStream = new FileOutputStream(file);
            localBufferedOutputStream = new BufferedOutputStream(
                    localFileOutputStream);
            localBufferedOutputStream.write(binaryData);
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            // The buffered stream is closed first so its buffered bytes are flushed into the file
            // stream before that stream closes.
            if (localBufferedOutputStream != null) {
                try {
                    localBufferedOutputStream.close();
                } catch (IOException localIOException3) {
                    localIOException3.printStackTrace();
                }
            }

            if (localFileOutputStream != null) {
                try {
                    localFileOutputStream.close();
                } catch (IOException localIOException4) {
                    localIOException4.printStackTrace();
                }
            }
        }
    }

}
