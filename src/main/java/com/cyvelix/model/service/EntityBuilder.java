/*
 * Static helpers that read one key from a JSONObject and return a fallback instead of throwing
 * when the object is null, the key is absent, or the value cannot be read or parsed. Subclasses
 * such as KFSDKEntityBuilder call them to fill model objects.
 */
package com.cyvelix.model.service;

import com.cyvelix.model.ItemType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntityBuilder {

	/**
	 * Only MESSAGESTATUS is handled; any other ItemType throws IllegalArgumentException.
	 */
	public static Object buildEntityByType(ItemType type, JSONObject data)
			throws JSONException {
		switch (type) {
		case MESSAGESTATUS:
			return KFSDKEntityBuilder.buildMessageStatus(data);		
		default:
			throw new IllegalArgumentException("Type '" + type
					+ "' is not supported yet");
		}
	}

	public static String safeGet(JSONObject data, String key) {
		if (data != null && data.has(key)) {
			try {
				return data.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static JSONObject safeObject(JSONObject data, String key) {
		if (data != null && data.has(key)) {
			try {
				return data.getJSONObject(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Unlike safeObject, a null data throws NullPointerException, and a value that is not an
	 * object throws JSONException to the caller.
	 */
	public static JSONObject getJsonObject(JSONObject data, String key)
			throws JSONException {
		if (data.has(key)) {
			return data.getJSONObject(key);
		}
		return null;
	}

	public static JSONArray safeArray(JSONObject data, String key) {
		if (data != null && data.has(key)) {
			try {
				return data.getJSONArray(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * The value is read with getString and then parsed, so a missing key or text such as "abc"
	 * gives 0.0f.
	 */
	public static Float safeFloat(JSONObject data, String key) {
		if (data != null && data.has(key)) {
			try {
				return Float.parseFloat(data.getString(key));
			} catch (NumberFormatException e) {
				return 0.0f;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return 0.0f;
	}

	/**
	 * Missing or unparseable values give -100, not 0. For example, "3.5" fails Integer.parseInt
	 * and yields -100, while "7" yields 7.
	 */
	public static Integer safeInt(JSONObject data, String key) {
		if (data != null && data.has(key)) {
			try {
				return Integer.parseInt(data.getString(key));
			} catch (NumberFormatException e) {
				return -100;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return -100;
	}

	public static Long safeLong(JSONObject data, String key) {
		if (data != null && data.has(key)) {
			try {
				return Long.parseLong(data.getString(key));
			} catch (NumberFormatException e) {
				return 0L;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return 0L;
	}

	/**
	 * Boolean.parseBoolean gives true only for "true" in any letter case, so "yes", "1" or a
	 * missing key all give false.
	 */
	public static Boolean safeBoolean(JSONObject data, String key) {
		if (data != null && data.has(key)) {
			try {
				return Boolean.parseBoolean(data.getString(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

}
