/*
 * Base for the app's fragments: each lifecycle callback it overrides calls the superclass first
 * and then logs a line tagged with getLogTag(), carrying toString() (or the hidden or visibility
 * flag) plus hashCode() so separate instances can be told apart in the log. It also owns one
 * lazily created LoadingDialog that subclasses show and hide around requests, and a findView
 * helper that casts to the caller's view type. It has two further side effects: onResume sets a
 * back view's visibility from the user type, and onDestroy removes this class's entry from
 * ActivityManager before handing the fragment to the application's ref watcher.
 */
package com.hk.pelderix.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.net.ActivityManager;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.Logger;

public abstract class BaseFragment extends Fragment {

    /**
     * Created on the first showLoading call and reused afterwards, so repeated show and hide pairs
     * share one dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set in onActivityCreated and never reset here; subclasses can read it to know the host
     * activity has finished creation.
     */
    protected boolean activityCreated = false;

    /**
     * Returns null before onCreateView has produced a view or after it is gone; the cast is
     * unchecked, so a wrong T fails with ClassCastException where the caller assigns the result.
     */
    protected final <T extends View> T findView(int viewId) {
        if (getView() == null) {
            return null;
        }
        return (T) getView().findViewById(viewId);
    }

    public String getLogTag() {
        // Subclasses get their own simple class name as tag, e.g. "ShopQrFragment", unless they
        // override this.
        return getClass().getSimpleName();
    }

    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // Showing is skipped when the dialog is already visible, so nested showLoading calls do
        // not stack, and when the fragment is not added to an activity.
        if (!loadingDialog.isShowing() && isAdded()) {
            loadingDialog.show();
        }
    }

    public final void hideLoading() {
        // Nothing happens if showLoading was never called, since the dialog is still null then.
        if (loadingDialog != null && isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
        // 将当前Fragment标记为已结束
        ActivityManager.getInstance().removeActivity(this.getClass().getName(),
                true);
        // Runs after the ActivityManager entry keyed by this class's fully qualified name has been
        // removed, so the watcher receives a fragment whose lifecycle has already ended.
        MyApplication.getInstance().getRefWatcher().watch(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.info(getLogTag(), (Object) ("hidden:" + hidden + " | hasCode:" + hashCode()));
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
        // The back view is optional in layouts; when present it is hidden for user type 2 and
        // shown for any other type, re-evaluated on every resume. This expects the fragment's view
        // to exist by the time it resumes.
        if (getView().findViewById(R.id.back) != null) {

            getView()
                    .findViewById(R.id.back)
                    .setVisibility(
                            LoginManager.getInstance().getUserType() == 2 ? View.GONE
                                    : View.VISIBLE);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.info(getLogTag(), (Object) (toString() + " | hasCode:" + hashCode()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs before delegating, so the line records the incoming value before super stores it.
        Logger.info(getLogTag(), (Object) ("isVisibleToUser:" + isVisibleToUser
                + " | hasCode:" + hashCode()));
        super.setUserVisibleHint(isVisibleToUser);
    }
}
