/*
 * Drives the web screen's progress and retry views from WebView page events and routes link
 * loading. A page that starts loading shows the loading bar and hides the retry text. A finished
 * page hides both bars and is marked as loaded. A host lookup failure shows the retry text.
 */
package com.hk.pelderix.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;

final class WebPageClient extends WebViewClient
{
    private WebActivity activity;

    WebPageClient(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.pageProgressBar.setVisibility(View.INVISIBLE);
        WebActivity.markPageLoaded(activity, true);
        Logger.logLong(activity.getPageName(), "onPageFinished---" + url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.retryText.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        // Only ERROR_HOST_LOOKUP reveals the retry text. Other errors change nothing here.
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP)
        {
            activity.retryText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // tel: links go to the phone helper with the scheme removed, so tel:123 passes 123.
        // replace removes every occurrence of tel:, not only the prefix.
        if (url.startsWith("tel:"))
        {
            CommonUtils.callPhone(activity, url.replace("tel:", ""));
        } else
        {
            view.loadUrl(url);
            Logger.logLong(activity.getPageName(), "shouldOverrideUrlLoading---" + url);
        }

        // Returning true in both branches means the WebView never loads the URL on its own, which
        // is why the else branch loads it explicitly.
        return true;
    }
}
