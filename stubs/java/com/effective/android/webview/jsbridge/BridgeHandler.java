// Stand-in for com.effective.android.webview.jsbridge.BridgeHandler (effective-android X5 JsBridge): native code the page's JavaScript calls by name.
package com.effective.android.webview.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
