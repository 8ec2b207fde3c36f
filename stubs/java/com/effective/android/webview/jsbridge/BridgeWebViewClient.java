// Stand-in for com.effective.android.webview.jsbridge.BridgeWebViewClient (effective-android X5 JsBridge): the client that sets up the page's bridge when a page has loaded.
package com.effective.android.webview.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebViewKotlin webView;

    public BridgeWebViewClient(BridgeWebViewKotlin webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
