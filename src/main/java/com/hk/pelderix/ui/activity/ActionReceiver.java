/*
 * Receives the local broadcasts that BaseActivity registers and finishes the activity it is bound
 * to on need-login, logout or close-all actions. It logs the action, the activity class and
 * whether the activity was finished.
 */
package com.hk.pelderix.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hk.pelderix.util.Logger;

final class ActionReceiver extends BroadcastReceiver {
    private BaseActivity activity;

    ActionReceiver(BaseActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onReceive(Context context, Intent data) {
        String action = data.getAction();
        // An intent with a null or empty action is ignored entirely and nothing is logged.
        if (!TextUtils.isEmpty(action)) {
            StringBuilder builder = new StringBuilder();
            builder.append("action:" + action + "\n");
            builder.append("Activity:" + activity.getClass().getName() + "\n");

            if (action.equals("NOTI_ACTION_NEED_LOGIN")
                    || action.equals("NOTI_ACTION_LOGOUT")) {
                // Full class names are compared, so the login page stays open on a need-login or
                // logout broadcast while every other page closes.
                if (!activity.getClass().getName()
                        .equals(LoginActivity.class.getName())) {
                    builder.append("finish activity");
                    activity.finish();
                }

            } else if (action.equals("NOTI_ACTION_CLOSE_ALL_PAGE")) {
                builder.append("finish activity");
                activity.finish();
            }

            // The log always holds the action and the activity class, and the finish line is added
            // only when finish was called.
            Logger.debug(
                    activity.getClass().getSimpleName(),
                    builder.toString());

        }

    }
}
