/*
 * Mirrors WebView load progress onto the activity's loading bar.
 */
package com.hk.pelderix.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebProgressClient extends WebChromeClient
{
    private WebActivity activity;

    public WebProgressClient(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress)
    {
        // Offset by 5, so 0 shows as 5 and 100 as 105. ProgressBar clamps values above its max.
        activity.loadingBar.setProgress(newProgress + 5);
    }
}
