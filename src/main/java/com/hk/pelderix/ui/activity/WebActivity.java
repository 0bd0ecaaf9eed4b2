/*
 * Loads the URL from EXTRA_URL into a WebView with JavaScript, DOM storage and zoom enabled, under
 * the title from EXTRA_TITLE. WebPageClient, WebProgressClient and WebClearHistoryListener each
 * receive this activity and can reach its package-visible fields, such as pageLoaded, the two
 * progress bars and retryText. After the first load starts, a WebReloadRunnable is posted to run
 * 10 seconds later, and onDestroy removes it. The Back key walks the page history before leaving
 * the screen.
 */
package com.hk.pelderix.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.util.Logger;

public class WebActivity extends BaseActivity2 {

    WebView webView = null;

    /**
     * Set through markPageLoaded, which can be reached by the helper classes in this package.
     */
    boolean pageLoaded;
    ProgressBar pageProgressBar;
    ProgressBar loadingBar;
    TextView retryText;

    private WebProgressClient chromeClient;
    private TextView titleText;

    private boolean addBaseParams = true;

    //标记网页已加载，总是置为 true
    static boolean markPageLoaded(WebActivity activity, boolean loaded) {
        activity.pageLoaded = true;
        return true;
    }

    final void loadUrl() {
        String url = getIntent().getStringExtra("EXTRA_URL");
        Logger.debug(getPageName(), "WebView load " + url);
        //加载需要显示的网页
        webView.loadUrl(url);
    }

    /**
     * A Handler created at construction, so the delayed task runs on the thread that created the
     * activity.
     */
    private Handler timeoutHandler = new Handler();

    private Runnable timeoutTask = new WebReloadRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        titleText = (TextView) findViewById(R.id.b20_tv_title);
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        // The default of true is kept when the caller does not pass the extra.
        addBaseParams = getIntent().getBooleanExtra("EXTRA_ADD_BASE_PARAMS", addBaseParams);
        titleText.setText(title);
        webView = (WebView) findViewById(R.id.webView);
        retryText = (TextView) findViewById(R.id.web_reload);
        pageProgressBar = (ProgressBar) findViewById(R.id.weex_pb_count);
        loadingBar = (ProgressBar) findViewById(R.id.web_pb_count);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 JavaScript 支持
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // API 19 and later use TEXT_AUTOSIZING; older versions fall back to SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        webView.setWebViewClient(new WebPageClient(this));

        chromeClient = new WebProgressClient(this);
        webView.setWebChromeClient(chromeClient);
        retryText.setOnClickListener(new WebClearHistoryListener(this));
        loadUrl();
        // The 10000 ms delay gives the page 10 seconds before timeoutTask runs.
        timeoutHandler.postDelayed(timeoutTask, 10000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending task stops it from running against a destroyed activity if the
        // screen closes within the 10 seconds.
        timeoutHandler.removeCallbacks(timeoutTask);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page only while history exists; on the first page it falls
        // through and the activity handles it as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
