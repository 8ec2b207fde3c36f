/*
 * Shows the URL from the screen's IWebPattern in a WebView and forwards the activity's resume,
 * pause and destroy to that view.
 */
package com.valvanor.pattern.web;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralmebex.R;
import com.valvanor.interfaces.IWebPattern;
import com.valvanor.pattern.UiPattern;

/**
 * Loads the screen's page in the web view of valvanor_layout_web.
 */
public class WebPattern extends UiPattern {

    private final IWebPattern pattern;
    private WebView webView;

    public WebPattern(Activity activity, IWebPattern pattern) {
        super(activity);
        this.pattern = pattern;
    }

    @Override
    public void init() {
        webView = (WebView) activity.findViewById(R.id.web_view);
        // With a WebViewClient set, links followed in the page load inside this view instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pattern.getUrl());
    }

    @Override
    public void resume() {
        webView.onResume();
    }

    @Override
    public void pause() {
        webView.onPause();
    }

    @Override
    public void destroy() {
        webView.destroy();
    }
}
