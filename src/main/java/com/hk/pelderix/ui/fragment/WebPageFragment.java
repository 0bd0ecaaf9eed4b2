/*
 * Shows a bundled HTML page in a WebView, chosen by the host activity's "EXTRA_TYPE" intent extra:
 * 0 loads draw_rule.html and 1 loads intro.html from the app assets. JavaScript, DOM storage,
 * databases and zoom controls are enabled, and the page is fitted to the screen width.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;

import com.hk.pelderix.R;

public final class WebPageFragment extends BaseFragment {
    /**
     * -1 only before onCreate; afterwards it holds the extra, or 0 when the extra is absent.
     */
    private int pageType = -1;
    private WebView webView;


    /**
     * Takes no arguments; the page choice comes from the activity's intent, not from fragment
     * arguments.
     */
    public static WebPageFragment newInstance() {
        return new WebPageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getActivity().getIntent().getIntExtra("EXTRA_TYPE", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webpage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = findView(R.id.first_webview);
        WebSettings setting = webView.getSettings();
        setting.setPluginState(PluginState.ON);
        setting.setDatabaseEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setJavaScriptEnabled(true);                        //允许javascript代码的执行
        setting.setSupportZoom(true);                            //页面是否可以缩放
        setting.setDomStorageEnabled(true);
        setting.setBuiltInZoomControls(true);                    //是否显示缩放按钮
        setting.setDisplayZoomControls(true);                    //是否显示缩放控制
        setting.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport, this zooms out so content wider than the screen fits on
        // first load.
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);                    //调整宽度以适应webview
        // Any type other than 0 or 1 leaves the WebView blank.
        if (pageType == 0) {
            webView.loadUrl("file:///android_asset/draw_rule.html");
        } else if (pageType == 1) {
            webView.loadUrl("file:///android_asset/intro.html");
        }
    }
}
