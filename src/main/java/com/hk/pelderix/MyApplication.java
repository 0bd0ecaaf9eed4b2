/*
 * Process-wide setup and crash handling. onCreate publishes the static instance, installs the leak
 * watcher and configures image loading with memory and disk caches. It then turns off several
 * loggers, starts the login preferences and the push service, and registers credentials for the
 * social sharing platforms from string resources. It also installs itself as the default
 * uncaught-exception handler, so every crash is reported, logged to file and ends the process
 * through exitApp.
 */
package com.hk.pelderix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.hk.pelderix.net.ActivityManager;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.LoginPrefs;
import com.hk.pelderix.util.Logger;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.L;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MyApplication extends Application implements
        Thread.UncaughtExceptionHandler {
    private RefWatcher refWatcher;
    /**
     * Null until onCreate runs; helpers such as UpdateManager.getPreferences call getInstance and
     * depend on that order.
     */
    private static MyApplication instance;
    /**
     * Only changed through setCurrentActivity; no code here clears it.
     */
    private Activity currentActivity;

    public static MyApplication getInstance() {
        return instance;
    }

    public final void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override
    protected void attachBaseContext(Context paramContext) {
        super.attachBaseContext(paramContext);
    }

    public final Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public final RefWatcher getRefWatcher() {
        return this.refWatcher;
    }

    /**
     * Tells the analytics agent the process is ending before System.exit(0) stops the VM; the
     * crash handler also ends here.
     */
    public final void exitApp() {
        MobclickAgent.onKillProcess(this);
        System.exit(0);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The returned watcher is kept so getRefWatcher can give it to other code.
        refWatcher = LeakCanary.install(this);

        // 图片加载配置
        DisplayImageOptions localDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_loading_default)
                .showImageForEmptyUri(R.drawable.image_loading_default)
                .showImageOnFail(R.drawable.image_loading_default)
                .cacheInMemory(true).cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // The same size goes to both the LRU cache and the builder's memory cache limit, so the
        // two agree.
        int memorySize = CommonUtils.getMemoryCacheSize(this);
        // The disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes and at 100 files,
        // whichever limit is reached first.
        ImageLoaderConfiguration localImageLoaderConfiguration = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).defaultDisplayImageOptions(localDisplayImageOptions)
                .memoryCache(new LruMemoryCache(memorySize))
                .memoryCacheSize(memorySize)
                .diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100)
                .writeDebugLogs().build();

        // The loader must be initialised here, before any screen asks it for an image.
        ImageLoader.getInstance().init(localImageLoaderConfiguration);

        //日志
        Logger.setEnabled(false);

        ActivityManager.init();
        ActivityManager.setDebugMode(false);

        L.writeLogs(false);

        com.orhanobut.logger.Logger.init(getString(R.string.app_name)).hideThreadInfo().methodCount(1);

        LoginPrefs.init(this);

        //极光推送初始化
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);

        // From here on, uncaught exceptions on any thread without a handler of its own reach
        // uncaughtException below.
        Thread.setDefaultUncaughtExceptionHandler(this);

        PlatformConfig.setWeixin(getString(R.string.wechat_app_id),
                getString(R.string.wechat_app_secret));
        PlatformConfig.setSinaWeibo(getString(R.string.sina_weibo_app_key),
                getString(R.string.sina_weibo_app_secret));
        PlatformConfig.setQQZone(getString(R.string.qzone_app_id),
                getString(R.string.qzone_app_key));
        com.umeng.socialize.utils.Log.LOG = false;
        com.umeng.socialize.utils.Log.LOG = false;
    }

    //runtime exception
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // A null throwable is replaced so the report and the stack-trace code below always have
        // something to print.
        if (exception == null) {
            exception = new Exception("Report requested by developer");
        }
        MobclickAgent.reportError(this, exception);

        //写入log
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        exception.printStackTrace(printWriter);
        // Walks the cause chain and appends each cause's trace after the top-level one.
        for (Throwable cause = exception.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        String writeString = stringWriter.toString();
        printWriter.close();
        Logger.writeLog("EXCEPTION", writeString);

        exception.printStackTrace();
        // The process is ended rather than returning to the platform handler.
        exitApp();
    }
}
