package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics SDK (not served): page and error reports go nowhere.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void reportError(Context context, Throwable error) {
    }
}
