// Stand-in for com.effective.android.webview.jsbridge.Message (effective-android X5 JsBridge): one bridge message and its JSON form (setData, setHandlerName, toJson).
package com.effective.android.webview.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain holder with setters only; toJson writes the five fields, and JSONObject.put drops a key
 * whose value is null.
 */
public class Message {
    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("callbackId", callbackId);
            json.put("responseId", responseId);
            json.put("responseData", responseData);
            json.put("data", data);
            json.put("handlerName", handlerName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
