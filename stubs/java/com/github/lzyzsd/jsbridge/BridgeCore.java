// Stand-in for the message passing of JsBridge (lzyzsd, also under effective-android's X5 web view): named native handlers the page calls through window.WebViewJavascriptBridge, native calls into the page's handlers, and the answers both ways.
package com.github.lzyzsd.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeCore {
    /** The name the core is added to the web view under, for the page script. */
    public static final String JS_INTERFACE = "NativeBridge";

    /** Defines window.WebViewJavascriptBridge in the page; run once a page has loaded. */
    public static final String BRIDGE_SCRIPT = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1;"
            + "function send(m){window." + JS_INTERFACE + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){var id='js_cb_'+(uid++);callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(j){var m=JSON.parse(j);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=handlers[m.handlerName];if(h){h(m.data,r);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));"
            + "})();";

    /** Runs a javascript: URL in the page. */
    public interface ScriptRunner {
        void run(String javascriptUrl);
    }

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScriptRunner scriptRunner;
    private long uniqueId;

    public BridgeCore(ScriptRunner scriptRunner) {
        this.scriptRunner = scriptRunner;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler; callback (may be null) hears its answer. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(message.toString());
    }

    /** The javascript: URL that hands the message JSON to the page's bridge. */
    public static String commandFor(String messageJson) {
        String escaped = messageJson.replace("\\", "\\\\").replace("'", "\\'");
        return "javascript:WebViewJavascriptBridge._handleMessageFromNative('" + escaped + "');";
    }

    private void dispatch(final String messageJson) {
        mainHandler.post(() -> scriptRunner.run(commandFor(messageJson)));
    }

    /** Called by the page's bridge with a message: a call of a native handler or an answer to one of ours. */
    @JavascriptInterface
    public void send(final String messageJson) {
        mainHandler.post(() -> receive(messageJson));
    }

    void receive(String messageJson) {
        JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(message.optString("responseData", null));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction respond = data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            dispatch(response.toString());
        };
        BridgeHandler handler = handlers.get(message.optString("handlerName", ""));
        if (handler != null) {
            handler.handler(message.optString("data", null), respond);
        }
    }
}
