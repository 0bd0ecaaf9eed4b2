package com.hk.pelderix.net;

import android.os.Build;

import com.a.a.a.r;
import com.hk.pelderix.MyApplication;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.LoginManager;

/**
 * 携带系统版本、应用版本、客户端类型和登录key的请求参数
 */
public final class AppInfoParams extends r {

    /**
     * Field initializers run before the constructor body, so client_type below is always sent as
     * "android".
     */
    private String clientType = "android";

    /**
     * Every value is read once, when the instance is built. Build a new instance after the login
     * key changes.
     */
    public AppInfoParams() {
        super();
        a("android_version", Build.VERSION.SDK_INT);
        a("ver_code", CommonUtils.getVersionCode(MyApplication.getInstance()));
        a("version_name", CommonUtils.getVersionName(MyApplication.getInstance()));
        a("client_type", clientType);
        a("key", LoginManager.getInstance().getKey());
    }
}
