// Stand-in for com.github.lzyzsd.jsbridge.BridgeHandler (JsBridge): native code the page's JavaScript calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
