/*
 * Starts the app under Robolectric with a ShopServer on the port of the request_base_url string,
 * opens the launcher activity and waits for the first activity it starts. It then prints that
 * screen's class name and visible text; the finally block stops the server whether or not any step
 * throws.
 */
package com.hk.pelderix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): under Robolectric it creates MyApplication, launches the manifest's
 * launcher activity with the stand-in shop server running, follows it to the screen that it opens
 * and prints that screen's visible text. Not part of the test suite; run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The port comes from the app's own base URL, so the app's requests reach this server; a
        // URL without an explicit port gives -1 from getPort.
        ShopServer server = ShopServer.start(Uri.parse(app.getString(R.string.request_base_url)).getPort());
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity launcher = open(launch);
            Intent next = null;
            // Polls at most 100 times: each round runs the main looper for 100 ms of Robolectric
            // time and sleeps 20 ms of real time, so work on other threads can post back.
            for (int i = 0; i < 100 && next == null; i++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                next = shadowOf(launcher).getNextStartedActivity();
            }
            // If nothing was started within the 100 rounds, the launcher itself is printed.
            Activity screen = next == null ? launcher : open(next);
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Walks the tree depth-first in child order, skipping any view that is not shown along with
     * all its children. A TextView prints its text, or its hint when the text is empty, and prints
     * nothing when both are empty.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
