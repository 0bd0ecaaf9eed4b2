/*
 * Forwards a click to the owning PageInitView's retry listener, read at click time; when no
 * listener is set the click does nothing.
 */
package com.hk.pelderix.ui.widget;

import android.view.View;

/**
 * PageInitClickListener
 */
final class PageInitClickListener implements View.OnClickListener {
    private PageInitView pageInitView;

    PageInitClickListener(PageInitView pageInitView) {
        this.pageInitView = pageInitView;
    }

    @Override
    public void onClick(View v) {
        if (null != pageInitView.listener) {
            pageInitView.listener.onRetry();
        }
    }
}
