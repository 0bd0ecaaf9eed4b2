/*
 * Base page class that gives each instance its own ActionReceiver, registered with
 * LocalBroadcastManager, so any page built on it can be closed by need-login, logout or close-all
 * broadcasts. It also logs every lifecycle callback and reports resume and pause to MobclickAgent.
 * Subclasses load data in initViews, and a ResponseCallback drives pageInitView through
 * beginLoading or setState; onRetry reruns initViews. onCreate registers the receiver and
 * onDestroy unregisters it, so the two must stay paired.
 */
package com.hk.pelderix.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.net.ActivityManager;
import com.hk.pelderix.ui.widget.PageInitView;
import com.hk.pelderix.ui.widget.RetryListener;
import com.hk.pelderix.util.Logger;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;

/**
 * 基本页面
 */
public abstract class BaseActivity extends BaseActivity2 implements
        RetryListener {

    public PageInitView pageInitView;
    /**
     * Cleared by beginLoading; ResponseCallback stops changing the page state once it is false.
     */
    boolean active = true;
    /**
     * Counter behind beginLoading; it is reset to 0 within the same call that raises it to 1.
     */
    private int loadingCount;
    private BroadcastReceiver actionReceiver;

    public BaseActivity() {
        // Built in the constructor, so the same instance is registered in onCreate and
        // unregistered in onDestroy.
        actionReceiver = new ActionReceiver(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewIn(View parentView, int resId) {
        // Unchecked cast: a wrong T shows up as a ClassCastException where the caller assigns the
        // result, not here.
        return (T) parentView.findViewById(resId);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewCompat(int resId) {
        return (T) super.findViewById(resId);
    }

    /**
     * 正式加载数据
     */
    protected abstract void initViews();

    /**
     * 重试数据加载
     */
    @Override
    public final void onRetry() {
        // Restarts the load, then sets state 1; a successful load later sets state 0, and a
        // failure sets ResponseCallback's retry count.
        initViews();
        pageInitView.setState(1);
    }

    /**
     * 数据加载成功时调用，更新页面状态
     */
    protected final synchronized void beginLoading() {
        // The count goes from 0 to 1 and is reset to 0 on every call, so each call clears active
        // and sets state 0. synchronized keeps concurrent calls from interleaving the counter
        // update.
        loadingCount++;
        if (loadingCount == 1) {
            active = false;
            loadingCount = 0;
            pageInitView.setState(0);
        }
    }

    @Override
    public final String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * 绑定回退按钮
     */
    @Override
    public final void bindBackButton() {
        // The back button is optional, and a layout without R.id.title_bar_back is simply skipped.
        View backButton = findViewById(R.id.title_bar_back);
        if (backButton != null) {
            backButton.setOnClickListener(new FinishClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle callback logs the instance together with its hash code, so two instances
        // of the same page can be told apart in the log.
        Logger.info(BaseActivity.this.getClass().getSimpleName(),
                (Object) (BaseActivity.this + " | hasCode:" + hashCode()));

        IntentFilter filter = new IntentFilter();
        filter.addAction("NOTI_ACTION_NEED_LOGIN");
        filter.addAction("NOTI_ACTION_LOGOUT");
        filter.addAction("NOTI_ACTION_CLOSE_ALL_PAGE");
        // The filter lists exactly the three actions that ActionReceiver handles.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.info(BaseActivity.this.getClass().getSimpleName(),
                (Object) (BaseActivity.this + " | hasCode:" + hashCode()));
        // Drops this page's class name from ActivityManager's records as the page goes away.
        ActivityManager.getInstance().removeActivity(BaseActivity.this.getClass().getName(), true);
        RefWatcher refWatcher = MyApplication.getInstance().getRefWatcher();
        // Hands the destroyed activity to LeakCanary's RefWatcher, which reports it if it is not
        // garbage collected later.
        refWatcher.watch(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.info(BaseActivity.this.getClass().getSimpleName(),
                (Object) (BaseActivity.this + " | hasCode:" + hashCode()));
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Logger.info(BaseActivity.this.getClass().getSimpleName(),
                (Object) (BaseActivity.this + " | hasCode:" + hashCode()));
        // Binding in onPostCreate runs after subclass onCreate code has set the layout, so
        // findViewById can reach the back button.
        bindBackButton();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.info(BaseActivity.this.getClass().getSimpleName(),
                (Object) (BaseActivity.this + " | hasCode:" + hashCode()));
        MobclickAgent.onResume(this);
        // Marks this page as the current one in MyApplication each time it returns to the
        // foreground.
        MyApplication.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Logger.info(BaseActivity.this.getClass().getSimpleName(),
                (Object) (BaseActivity.this + " | hasCode:" + hashCode()));
    }

    @Override
    protected void onStart() {
        super.onStart();

        Logger.info(BaseActivity.this.getClass().getSimpleName(),
                (Object) (BaseActivity.this + " | hasCode:" + hashCode()));
    }

    @Override
    protected void onStop() {
        super.onStop();

        Logger.info(BaseActivity.this.getClass().getSimpleName(),
                (Object) (BaseActivity.this + " | hasCode:" + hashCode()));
    }

}
