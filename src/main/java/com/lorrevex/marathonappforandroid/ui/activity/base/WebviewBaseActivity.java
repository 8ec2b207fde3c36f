/*
 * Base for screens that show web pages: onCreate sets the activity_webview layout, applies an
 * EXTRA_TITLE title, turns on the up button and configures the WebView. The back key steps back
 * through the page history before it leaves the screen. Subclasses such as LocalWebViewActivity
 * then load a URL.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.lorrevex.marathonappforandroid.R;

public class WebviewBaseActivity extends MarathonBaseActivity {
    @Bind(R.id.webview)
    public WebView webView;
    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView binds webView through onContentChanged, so it must come before setupWebView
        // uses the WebView.
        setContentView(R.layout.activity_webview);
        showPageTitle();
        setHomeUpEnabled(true);
        setupWebView();
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled, and the wide viewport together with overview mode starts pages
        // zoomed out to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient(this));
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back falls through to the default handling only when the WebView has no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showPageTitle() {
        pageTitle = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        if(!TextUtils.isEmpty(pageTitle)) setTitle(pageTitle);
    }

}
