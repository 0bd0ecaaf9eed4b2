/*
 * Finishes the BaseActivity2 it was built for according to the action of a received local
 * broadcast, then logs the action, the activity class and whether it finished under the page name.
 * Each BaseActivity2 creates its own instance and registers it in onCreate, so one broadcast
 * reaches every open page.
 */
package com.hk.pelderix.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hk.pelderix.util.Logger;

final class ActionBroadcastReceiver extends BroadcastReceiver {
    private BaseActivity2 activity;

    ActionBroadcastReceiver(BaseActivity2 baseActivity2) {
        activity = baseActivity2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // A null or empty action does nothing, not even the log line.
        if (!TextUtils.isEmpty(action)) {

            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("action:" + action + "\n");
            logBuilder.append("Activity:" + activity.getClass().getName() + "\n");
            // For login-required and logout, only a page whose exact class name is LoginActivity
            // stays open; a subclass of LoginActivity has another name and still finishes.
            if (action.equals("NOTI_ACTION_NEED_LOGIN")) {
                if (activity.getClass().getName()
                    .equals(LoginActivity.class.getName())) {
                    // 如果当前活动 Activity 为 LoginActivity 无需关闭
                } else {
                    logBuilder.append("finish activity");
                    activity.finish();
                }
            } else if (action.equals("NOTI_ACTION_LOGOUT")) {
                if (activity.getClass().getName()
                    .equals(LoginActivity.class.getName())) {
                    // 如果当前活动 Activity 为 LoginActivity 无需关闭
                } else {
                    logBuilder.append("finish activity");
                    activity.finish();
                }
            } else if (action.equals("NOTI_ACTION_CLOSE_ALL_PAGE")) {
                // Close-all finishes every page, LoginActivity included.
                logBuilder.append("finish activity");
                activity.finish();
            }

            // Written for every non-empty action, including ones that match none of the three
            // branches.
            Logger.debug(activity.getPageName(), logBuilder.toString());
        }
    }
}
