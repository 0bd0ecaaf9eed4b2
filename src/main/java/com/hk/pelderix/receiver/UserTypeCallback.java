package com.hk.pelderix.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.support.v4.content.LocalBroadcastManager;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.entity.MyCenterData;
import com.hk.pelderix.event.UserTypeRequestSuccessEvent;
import com.hk.pelderix.ui.activity.LoginActivity;

import de.greenrobot.event.EventBus;

/**
 * hideLoading branches on whether onSuccess stored data: stored data posts
 * UserTypeRequestSuccessEvent, and no data logs out and opens the login screen.
 */
final class UserTypeCallback extends ApiCallback
{
    private MyCenterData centerData = null;
    private Context context = null;

    UserTypeCallback(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onError()
    {
        super.onError();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);

        MyCenterData data = JsonParser.getInstance().parse(responseBody, MyCenterData.class);
        // centerData is set only when isSuccess accepts the parsed response; a rejected response
        // leaves it null, and hideLoading then opens the login screen itself.
        if (isSuccess(data, MyApplication.getInstance().getApplicationContext(), false, false))
        {
            centerData = data;
            // An empty user_type falls back to 10; otherwise user_type must be numeric, or
            // parseInt throws NumberFormatException.
            int userType = TextUtils.isEmpty(centerData.data.user_type) ? 10 : Integer.parseInt(centerData.data.user_type);

            // 存储user_type
            LoginManager.getInstance().setUserType(userType);

        }
    }

    @Override
    public final void hideLoading()
    {
        super.hideLoading();
        if (null != centerData)
        {
            UserTypeRequestSuccessEvent event = new UserTypeRequestSuccessEvent();
            EventBus.getDefault().post(event);
        }
        else
        {
            // 退出登录
            LoginManager.getInstance().logout(MyApplication.getInstance().getApplicationContext());

            Intent intent2 = new Intent("NOTI_ACTION_NEED_LOGIN");
            LocalBroadcastManager.getInstance(MyApplication.getInstance().getApplicationContext())
                .sendBroadcast(intent2);

            // 重启
            Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), LoginActivity.class);
            // context may be an application context, which needs FLAG_ACTIVITY_NEW_TASK to start
            // an activity.
            if (!(context instanceof Activity))
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

    }
}
