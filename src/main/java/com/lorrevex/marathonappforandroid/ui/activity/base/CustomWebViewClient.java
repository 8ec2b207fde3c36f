/*
 * Keeps each clicked link inside the same web view: its URL is loaded there, and returning true
 * tells WebView the load is already handled.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links open inside the screen's own web view.
 */
class CustomWebViewClient extends WebViewClient {

    private final WebviewBaseActivity activity;

    CustomWebViewClient(WebviewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
