// Stand-in for com.effective.android.webview.X5JsWebView (effective-android X5 JsBridge): the bridge web view layouts inflate.
package com.effective.android.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.effective.android.webview.jsbridge.BridgeWebViewKotlin;

public class X5JsWebView extends BridgeWebViewKotlin {
    public X5JsWebView(Context context) {
        super(context);
    }

    public X5JsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5JsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
