// Stand-in for the X5JsWebView scroll callback (effective-android X5 JsBridge): told the web view's new and old scroll position.
package com.effective.android.webview.jsbridge;

public interface ScrollChangedCallback {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
