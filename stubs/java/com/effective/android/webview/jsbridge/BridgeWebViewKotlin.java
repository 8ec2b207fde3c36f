// Stand-in for com.effective.android.webview.jsbridge.BridgeWebViewKotlin (effective-android X5 JsBridge): an X5 WebView whose pages call registered native handlers through window.WebViewJavascriptBridge.
package com.effective.android.webview.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeCore;
import com.tencent.smtt.sdk.WebView;

/**
 * An X5 WebView that enables JavaScript, adds a BridgeCore as NativeBridge and injects the bridge
 * script whenever its BridgeWebViewClient sees a page finish, so replacing that client stops the
 * injection.
 */
public class BridgeWebViewKotlin extends WebView {
    private final BridgeCore bridge = new BridgeCore(this::loadUrl);
    private ScrollChangedCallback onScrollChangedCallback;

    public BridgeWebViewKotlin(Context context) {
        super(context);
        init();
    }

    public BridgeWebViewKotlin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebViewKotlin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(bridge, BridgeCore.JS_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Defines the page's window.WebViewJavascriptBridge; BridgeWebViewClient runs it when a page loads. */
    void injectBridge() {
        loadUrl(BridgeCore.BRIDGE_SCRIPT);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        bridge.registerHandler(handlerName, handler == null ? null
                : (data, function) -> handler.handler(data, function::onCallBack));
    }

    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        bridge.callHandler(handlerName, data, callback == null ? null : callback::onCallBack);
    }

    public void setOnScrollChangedCallback(ScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
