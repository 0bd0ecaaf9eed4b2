/*
 * Launch screen: it waits two seconds, then routes to the index, the main screen or login.
 * navigate runs from SplashRunnable. For a logged-in user it asks UnreadBadgeCounter for the user
 * type and stays open until a UserTypeRequestSuccessEvent arrives. That event handler opens
 * MainActivity and finishes the splash. Back is ignored so the splash cannot be left before
 * routing.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.hk.pelderix.R;
import com.hk.pelderix.event.UserTypeRequestSuccessEvent;
import com.hk.pelderix.receiver.UnreadBadgeCounter;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.LoginPrefs;
import com.hk.pelderix.util.Logger;

import de.greenrobot.event.EventBus;

public class SplashActivity extends BaseActivity2 {
    private Handler handler = new Handler();

    /**
     * The index screen comes first, then the session launcher, then login. The index and login
     * branches finish the splash; the session branch finishes it when the main screen opens.
     */
    static void navigate(SplashActivity activity) {
        if (LoginPrefs.isFirstLoad()) {
            activity.startActivity(new Intent(activity, IndexActivity.class));
            activity.finish();
        } else if (LoginManager.getInstance().isLoggedIn()) {
            UnreadBadgeCounter.requestUserType(activity);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The routing waits 2000 ms after the content is set.
        handler.postDelayed(new SplashRunnable(this), 2000L);
        // Only logs the push registration id; a failure is printed and startup goes on.
        try {
            Logger.debug(getPageName(), "JPush Registration Id : "
                    + JPushInterface.getRegistrationID(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered so the user-type reply can reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void initStatusBar() {
    	super.initStatusBar();
    	// Makes the status bar transparent over the splash layout.
    	statusBarManager.setStatusBarTintColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * Runs on the main thread; this is the only path to MainActivity here.
     */
    public void onEventMainThread(final UserTypeRequestSuccessEvent event) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
