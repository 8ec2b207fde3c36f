// Stand-in for com.effective.android.webview.jsbridge.CallBackFunction (effective-android X5 JsBridge): answers a call from the page's JavaScript (onCallBack).
package com.effective.android.webview.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
