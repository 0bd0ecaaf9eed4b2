/*
 * Walks a first launch with no stored session from the splash screen through the welcome pages to
 * the login screen. Each next screen is built from the intent that the previous one started.
 */
package com.hk.pelderix;

import android.content.Intent;
import android.view.View;

import com.hk.pelderix.ui.activity.IndexActivity;
import com.hk.pelderix.ui.activity.LoginActivity;
import com.hk.pelderix.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** With no stored session, the splash opens the welcome pages, and skipping them opens login. */
    @Test
    public void firstStartReachesLoginThroughWelcomePages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash's delayed step; two seconds of main-looper time is enough for it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent index = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), index.getComponent().getClassName());

        // Each screen is built from the intent the previous screen started.
        IndexActivity welcome = Robolectric.buildActivity(IndexActivity.class, index).setup().get();
        // The left title button skips the welcome pages.
        welcome.findViewById(R.id.title_left_button).performClick();
        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Skipping also finishes the welcome screen.
        assertTrue(welcome.isFinishing());

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The login screen shows its login button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_login).getVisibility());
    }
}
