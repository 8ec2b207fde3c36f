/*
 * Reuses the bridge activity but overrides initTitle to load the URL passed in extra_content, so
 * loading starts before the parent's configureWebView and handler registration run. No title is
 * taken from the intent.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

public class LocalWebViewActivity extends JSBridgeActivity {

    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        content = getIntent().getStringExtra("extra_content");
        if (!TextUtils.isEmpty(content)) {
            webView.loadUrl(content);
        }
    }
}
