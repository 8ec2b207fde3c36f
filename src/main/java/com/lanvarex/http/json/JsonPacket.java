/*
 * Base class for JSON readers that turns a null object, a missing key or an unusable value into an
 * empty string or zero instead of throwing.
 */
package com.lanvarex.http.json;

import android.content.Context;

import org.json.JSONObject;

/**
 * json 解析的基类：取不到的字段给出空值
 */
public class JsonPacket {
	protected Context context;

	public JsonPacket(Context context) {
		this.context = context;
	}

	public String getString(String key, JSONObject jsonObject) {
		// isNull is true for both a missing key and JSON null; without this check optString would
		// return the text "null" for a JSON null.
		if (jsonObject == null || jsonObject.isNull(key)) {
			return "";
		}
		return jsonObject.optString(key, "");
	}

	public int getInt(String key, JSONObject jsonObject) {
		return jsonObject == null ? 0 : jsonObject.optInt(key, 0);
	}

	public double getDouble(String key, JSONObject jsonObject) {
		return jsonObject == null ? 0 : jsonObject.optDouble(key, 0);
	}
}
