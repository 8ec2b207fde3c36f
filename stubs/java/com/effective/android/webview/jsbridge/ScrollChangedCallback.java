// Stand-in for the X5JsWebView scroll callback (effective-android X5 JsBridge): told the web view's new and old scroll position. Callers override onScrollChanged or its short name a.
package com.effective.android.webview.jsbridge;

public interface ScrollChangedCallback {
    default void onScrollChanged(int l, int t, int oldl, int oldt) {
        a(l, t, oldl, oldt);
    }

    default void a(int l, int t, int oldl, int oldt) {
    }
}
