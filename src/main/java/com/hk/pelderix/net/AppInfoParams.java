/*
 * Request parameters that are filled in once, at construction.
 */
package com.hk.pelderix.net;

import android.os.Build;

import com.loopj.android.http.RequestParams;
import com.hk.pelderix.MyApplication;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.LoginManager;

/**
 * 携带系统版本、应用版本、客户端类型和登录key的请求参数
 */
public final class AppInfoParams extends RequestParams {

    /**
     * Field initializers run after super() and before the rest of the constructor body, so
     * clientType already holds android when it is put.
     */
    private String clientType = "android";

    public AppInfoParams() {
        super();
        put("android_version", Build.VERSION.SDK_INT);
        put("ver_code", CommonUtils.getVersionCode(MyApplication.getInstance()));
        put("version_name", CommonUtils.getVersionName(MyApplication.getInstance()));
        put("client_type", clientType);
        // The key is read once, here; an instance built before login or kept across a re-login
        // carries the key as it was then.
        put("key", LoginManager.getInstance().getKey());
    }
}
