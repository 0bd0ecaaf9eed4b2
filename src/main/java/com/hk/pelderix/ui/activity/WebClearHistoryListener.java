/*
 * On a tap with a network available, clears the WebView's back history and loads the activity's
 * URL again. Without a network, it shows a long no-network toast and leaves the page as it is.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

final class WebClearHistoryListener implements View.OnClickListener
{
    private WebActivity activity;

    WebClearHistoryListener(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (CommonUtils.isNetworkAvailable(activity))
        {
            activity.webView.clearHistory();
            activity.loadUrl();
        } else
        {
            ToastUtils.makeText(activity, R.string.no_network, Toast.LENGTH_LONG).show();
        }
    }
}
