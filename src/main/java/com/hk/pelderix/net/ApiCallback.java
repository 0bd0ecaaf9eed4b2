package com.hk.pelderix.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.ui.activity.LoginActivity;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Base of every answer handler. All hooks run on the main looper: onStart calls showLoading,
 * a success calls onResponse then onComplete, a failure calls onError, and onFinish calls
 * hideLoading then onEnd whichever way the request ended.
 */
public class ApiCallback extends AsyncHttpResponseHandler {

    public ApiCallback() {
        super(Looper.getMainLooper());
    }

    @Override
    public void onStart() {
        super.onStart();
        showLoading();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        hideLoading();
        onEnd();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        onResponse(statusCode, headers, responseBody);
        onComplete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Logger.error(getTag(), "request failed, status " + statusCode + ": " + error);
        onError();
    }

    /** Called when the request starts. */
    public void showLoading() {
    }

    /** Called when the request has ended, after success or failure. */
    public void hideLoading() {
    }

    /** Called with the answer of a successful request. */
    public void onResponse(int statusCode, Header[] headers, byte[] responseBody) {
    }

    /** Called after onResponse, on the success path only. */
    public void onComplete() {
    }

    /** Called when the request failed (no answer, or an HTTP error status). */
    public void onError() {
    }

    /** Called last, after hideLoading, whichever way the request ended. */
    public void onEnd() {
    }

    /** Whether the answer may be kept in a cache; this class keeps none. */
    protected boolean isCacheEnabled() {
        return false;
    }

    /** The tag the request was given (the class name of the screen that sent it), else this class's name. */
    @Override
    public String getTag() {
        Object tag = super.getTag();
        return tag != null ? tag.toString() : getClass().getSimpleName();
    }

    public boolean isSuccess(SimpleResult1 result, Context context) {
        return isSuccess(result, context, false, true);
    }

    public boolean isSuccess(SimpleResult1 result, Context context, boolean silent) {
        return isSuccess(result, context, silent, true);
    }

    /**
     * True when the answer has code 200. Otherwise, unless silent, the server's message (or the
     * network error text for no answer) is shown as a toast. With checkLogin, an auth failure
     * (80001) logs out, sends "NOTI_ACTION_NEED_LOGIN" and opens the login screen.
     */
    public boolean isSuccess(SimpleResult1 result, Context context, boolean silent, boolean checkLogin) {
        if (result != null && result.isOk()) {
            return true;
        }
        Context app = MyApplication.getInstance().getApplicationContext();
        if (!silent) {
            String message = result != null ? result.getMessage() : null;
            ToastUtils.makeText(context != null ? context : app,
                    TextUtils.isEmpty(message) ? app.getString(R.string.msg_network_error) : message,
                    Toast.LENGTH_SHORT).show();
        }
        if (checkLogin && result != null && result.getCode() == SimpleResult1.STATUS_AUTH_FAIL) {
            LoginManager.getInstance().logout(app);
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("NOTI_ACTION_NEED_LOGIN"));
            Intent intent = new Intent(app, LoginActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            (context != null ? context : app).startActivity(intent);
        }
        return false;
    }
}
