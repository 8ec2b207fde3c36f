/*
 * Wraps one JSONObject and renders it as text, giving "{}" when built with null.
 */
package com.qiyukf;

import org.json.JSONObject;

/**
 * A2UI 卡片的界面 JSON
 */
public class A2uiJson {
    private final JSONObject json;

    public A2uiJson(JSONObject json) {
        this.json = json;
    }

    public String toJsonString() {
        return json == null ? "{}" : json.toString();
    }
}
