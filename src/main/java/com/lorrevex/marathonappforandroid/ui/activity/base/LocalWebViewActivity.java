/*
 * Loads the URL given in the "extra_content" intent extra into the WebView that
 * WebviewBaseActivity binds and configures in its onCreate.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.os.Bundle;
import android.text.TextUtils;

public class LocalWebViewActivity extends WebviewBaseActivity {
    private String contentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadContentUrl();
    }

    private void initViews() {
    }

    private void loadContentUrl() {
        contentUrl = getIntent().getStringExtra("extra_content");
        // A missing or empty extra loads nothing, leaving the page blank.
        if(!TextUtils.isEmpty(contentUrl)) webView.loadUrl(contentUrl);
    }


}
