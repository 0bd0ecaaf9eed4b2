package com.hk.pelderix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.b.a_2;

import cn.jpush.android.api.JPushInterface;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;
import com.b.a.b.h;
import com.b.a.b.j;
import com.c.a.c_2;
import com.hk.pelderix.net.ActivityManager;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.LoginPrefs;
import com.hk.pelderix.util.Logger;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.a.b_2;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Also the default crash handler: it logs the throwable, reports it and ends the process.
 */
public class MyApplication extends Application implements
        Thread.UncaughtExceptionHandler {
    private RefWatcher refWatcher;
    /**
     * Set in onCreate; getInstance returns null before that, so static callers must not run
     * earlier.
     */
    private static MyApplication instance;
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
        a_2.a(this);
    }

    public final Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public final RefWatcher getRefWatcher() {
        return this.refWatcher;
    }

    /**
     * Calls System.exit, so nothing after this call runs.
     */
    public final void exitApp() {
        b_2.c(this);
        System.exit(0);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set first, so getRefWatcher is not null once onCreate has returned.
        refWatcher = LeakCanary.install(this);

        // 图片加载配置
        d_2 localDisplayImageOptions = new e_2()
                .a(2130837638)
                .b(2130837638)
                .c(2130837638)
                .b(true).c(true)
                .a(true)
                .a(Bitmap.Config.RGB_565).a();

        int memorySize = CommonUtils.getMemoryCacheSize(this);
        h localImageLoaderConfiguration = new j(
                getApplicationContext()).a(localDisplayImageOptions)
                .a(new com.b.a.a.b.a.b_2(memorySize))
                .c(memorySize)
                .d(50 * 1024 * 1024).e(100)
                .b().c();

        f_2.a().a(localImageLoaderConfiguration);

        //日志
        Logger.setEnabled(false);

        ActivityManager.init();
        ActivityManager.setDebugMode(false);

        com.b.a.c.d_2.a(false);

        c_2.a(getString(2131099711)).a().a(1);

        LoginPrefs.init(this);

        //极光推送初始化
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);

        // Replaces any default handler set before; the previous one is not kept or called.
        Thread.setDefaultUncaughtExceptionHandler(this);

        com.umeng.socialize.b_2.c(getString(2131100563),
                getString(2131100564));
        com.umeng.socialize.b_2.b(getString(2131100292),
                getString(2131100293));
        com.umeng.socialize.b_2.a(getString(2131100214),
                getString(2131100216));
        com.umeng.socialize.h.c_2.a = false;
        com.umeng.socialize.h.c_2.a = false;
    }

    //runtime exception
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // A null throwable is replaced so the report and the log always get a stack trace.
        if (exception == null) {
            exception = new Exception("Report requested by developer");
        }
        b_2.a(this, exception);

        //写入log
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        exception.printStackTrace(printWriter);
        for (Throwable cause = exception.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        String writeString = stringWriter.toString();
        printWriter.close();
        Logger.writeLog("EXCEPTION", writeString);

        exception.printStackTrace();
        // The process ends here instead of going on in a broken state.
        exitApp();
    }
}
