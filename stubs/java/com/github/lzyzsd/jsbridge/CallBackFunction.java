// Stand-in for com.github.lzyzsd.jsbridge.CallBackFunction (JsBridge): answers a call from the page's JavaScript.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
