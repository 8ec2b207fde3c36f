/*
 * Displays a page whose address comes from the "extra_content" intent extra, with JavaScript on
 * and zoom controls hidden. The back key steps through the page history before leaving the
 * activity.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

public class WebviewActivity extends MarathonBaseActivity {
    @Bind(R.id.webview)
    WebView webView;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must run before setupWebView, which reads url; a null or empty extra leaves the web view
        // blank.
        readExtraUrl();
        setBackEnabled(true);
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        if (!TextUtils.isEmpty(url)) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Setting a WebViewClient keeps link navigation inside this web view; the override
            // just returns the default result.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });

            webSettings.setDisplayZoomControls(false);
            // Wide viewport together with overview mode fits a wide page to the screen width when
            // it loads.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back a page only when the web view has history; otherwise the normal back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void readExtraUrl() {
        url = getIntent().getStringExtra("extra_content");
    }
}
