/*
 * Base activity that logs every lifecycle step under getPageName with the instance's string and
 * hash code, tints the status bar and wires the shared back button. In onCreate it registers an
 * ActionBroadcastReceiver with LocalBroadcastManager for the login-required, logout and close-all
 * actions and unregisters it in onDestroy, so one broadcast can finish every open page. onResume
 * records the page as MyApplication's current activity, and onDestroy removes it from
 * ActivityManager and passes it to the ref watcher.
 */
package com.hk.pelderix.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.net.ActivityManager;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.StatusBarManager;

public class BaseActivity2 extends FragmentActivity {

    protected StatusBarManager statusBarManager;

    /**
     * Unchecked cast: a wrong type parameter fails with ClassCastException where the result is
     * assigned, not inside this method.
     */
    protected <T extends View> T findViewIn(View view, int id) {
        return (T) view.findViewById(id);
    }

    protected <T extends View> T findViewCompat(int id) {
        return (T) super.findViewById(id);
    }

    /** 初始化系统沉浸栏 */
    protected void initStatusBar() {
        // Sets the field that onPostCreate checks before padding the content; a subclass that
        // overrides this without setting it gets no padding.
        statusBarManager = new StatusBarManager(this);
        statusBarManager.setStatusBarTintEnabled(true);
        statusBarManager.setStatusBarTintColor(getResources().getColor(R.color.common_red));
        // MIUI and Flyme get their own dark status bar text calls; other systems get only the tint
        // color.
        if (CommonUtils.isMiui()) {
            StatusBarManager.setMiuiStatusBarDarkMode(this, true);
        } else if (CommonUtils.isFlyme()) {
            StatusBarManager.setFlymeStatusBarDarkMode(this, true);
        }
    }

    /** 返回当前页面名称 */
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    public void bindBackButton() {
        // Called from onPostCreate, after the subclass's onCreate has set the layout; a layout
        // without this id gets no back handler.
        View backButton = findViewById(R.id.fragment_title_bar_back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(this.getPageName(), (Object) (this.toString() + " | hasCode:" + this.hashCode()));
        IntentFilter filter = new IntentFilter();
        filter.addAction("NOTI_ACTION_NEED_LOGIN");
        filter.addAction("NOTI_ACTION_LOGOUT");
        filter.addAction("NOTI_ACTION_CLOSE_ALL_PAGE");
        // receiver comes from a field initializer, so it already exists here although it is
        // declared at the end of the class.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info(this.getPageName(), (Object) (this.toString() + " | hasCode:" + this.hashCode()));
        ActivityManager.getInstance().removeActivity(getClass().getName(), true);
        MyApplication.getInstance().getRefWatcher().watch(this);
        // Pairs with the registration in onCreate so the destroyed page receives no more
        // broadcasts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.info(this.getPageName(), (Object) (this.toString() + " | hasCode:" + this.hashCode()));
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Logger.info(this.getPageName(), (Object) (this.toString() + " | hasCode:" + this.hashCode()));
        // Done here rather than in onCreate so the subclass's content view exists when the button
        // is looked up.
        bindBackButton();
        // 沉浸栏时为内容区域留出状态栏高度
        if (statusBarManager != null && statusBarManager.isStatusBarAvailable()
            && statusBarManager.isTintEnabled()) {
            View root = findViewCompat(android.R.id.content);
            if (root != null) {
                // Adds to the existing top padding, e.g. padding 16 with a 75 px status bar gives
                // 91; onPostCreate runs once per instance, so the height is added only once.
                int newTop = root.getPaddingTop() + statusBarManager.getConfig().getStatusBarHeight();
                root.setPadding(root.getPaddingLeft(), newTop, root.getPaddingRight(),
                    root.getPaddingBottom());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info(this.getPageName(), (Object) (this.toString() + " | hasCode:" + this.hashCode()));
        com.umeng.analytics.MobclickAgent.onResume(this);
        MyApplication.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.info(this.getPageName(), (Object) (this.toString() + " | hasCode:" + this.hashCode()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.info(this.getPageName(), (Object) (this.toString() + " | hasCode:" + this.hashCode()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info(this.getPageName(), (Object) (this.toString() + " | hasCode:" + this.hashCode()));
    }

    /**
     * One receiver per activity instance, registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new ActionBroadcastReceiver(this);
}
