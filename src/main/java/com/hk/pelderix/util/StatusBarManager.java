/*
 * From API 19, makes the status bar translucent and puts a view of the status bar's height at the
 * top of the window's decor view to act as its tint. Below API 19 nothing is added, and the tint
 * setters only store state. The two static methods set dark status bar icons through vendor window
 * flags that they reach by reflection, and they return false when those flags are absent.
 */
package com.hk.pelderix.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Tints the status bar: from API 19 the status bar is made translucent and a view of its height
 * in the tint colour is laid under it (the screen pads its content by getConfig().getStatusBarHeight()).
 */
public class StatusBarManager {
    private final Config config;
    private final boolean statusBarAvailable;
    private boolean tintEnabled;
    private View tintView;

    public StatusBarManager(Activity activity) {
        Window window = activity.getWindow();
        config = new Config(activity.getResources());
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so on older systems tintView stays null.
        statusBarAvailable = Build.VERSION.SDK_INT >= 19;
        if (statusBarAvailable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            tintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight(), Gravity.TOP);
            tintView.setLayoutParams(params);
            // The view stays hidden until setStatusBarTintEnabled(true); the colour can be set
            // before or after that.
            tintView.setVisibility(View.GONE);
            ((ViewGroup) window.getDecorView()).addView(tintView);
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintEnabled = enabled;
        // tintView is null below API 19, where only the flag is stored.
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (tintView != null) {
            tintView.setBackgroundColor(color);
        }
    }

    public boolean isStatusBarAvailable() {
        return statusBarAvailable;
    }

    public boolean isTintEnabled() {
        return tintEnabled;
    }

    public Config getConfig() {
        return config;
    }

    /** Dark status bar icons on MIUI; false when the system has no such flag. */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = activity.getWindow().getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask: dark writes the flag bit, light writes 0 under the
            // same mask, which clears only that bit.
            setExtraFlags.invoke(activity.getWindow(), dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            // A missing class, field or method, or a failed call, ends here.
            return false;
        }
    }

    /** Dark status bar icons on Flyme; false when the system has no such flag. */
    public static boolean setFlymeStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The field is static, so it is read with a null owner.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Changes only the dark bit: with value 0b0100 and bit 0b0001, dark gives 0b0101 and
            // light gives 0b0100 again.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // The change to lp takes effect only when the attributes are set back on the window.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static class Config {
        private final int statusBarHeight;

        Config(Resources resources) {
            // getIdentifier returns 0 when the resource is not found, hence the check.
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }
    }
}
