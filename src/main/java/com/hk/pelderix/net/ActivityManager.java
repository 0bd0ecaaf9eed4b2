package com.hk.pelderix.net;

import android.app.Activity;
import android.content.Context;

import com.hk.pelderix.MyApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

/**
 * Holds the one HTTP client. Each request is sent with the application context (the client keeps
 * track only of requests sent with one) and tagged with the class name of the screen in front when
 * it is sent, so removeActivity can cancel what a closed screen left running.
 */
public final class ActivityManager {
    private static ActivityManager instance;
    private final AsyncHttpClient client = new AsyncHttpClient();

    public static void init() {
        instance = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    /** Turns the client's request logging on or off. */
    public static void setDebugMode(boolean debug) {
        getInstance().client.setLoggingEnabled(debug);
    }

    /** Sends a GET of url with params. */
    public RequestHandle request(String url, RequestParams params, ApiCallback callback) {
        tag(callback);
        return client.get(MyApplication.getInstance(), url, params, callback);
    }

    /** Sends a POST of url with params. */
    public RequestHandle post(String url, RequestParams params, ApiCallback callback) {
        tag(callback);
        return client.post(MyApplication.getInstance(), url, params, callback);
    }

    /** Sends a GET of a complete address; a null context stands for the application. */
    public RequestHandle requestByUrl(Context context, String url, RequestParams params, ApiCallback callback) {
        tag(callback);
        return client.get(context != null ? context : MyApplication.getInstance(), url, params, callback);
    }

    /** Cancels the running requests that the screen with this class name sent. */
    public void removeActivity(String className, boolean mayInterruptIfRunning) {
        client.cancelRequestsByTAG(className, mayInterruptIfRunning);
    }

    private void tag(ApiCallback callback) {
        Activity current = MyApplication.getInstance().getCurrentActivity();
        if (current != null) {
            callback.setTag(current.getClass().getName());
        }
    }
}
