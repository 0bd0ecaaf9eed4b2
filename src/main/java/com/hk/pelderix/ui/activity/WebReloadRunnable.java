package com.hk.pelderix.ui.activity;

final class WebReloadRunnable implements Runnable
{
    private WebActivity activity;

    WebReloadRunnable(WebActivity activity)
    {
        this.activity = activity;
    }

    // Reloads the page if it has not finished loading yet
    @Override
    public final void run()
    {
        // Does nothing once the page has loaded or the web view field is null.
        if (!activity.pageLoaded && activity.webView != null) {
            activity.webView.reload();
        }
    }
}
