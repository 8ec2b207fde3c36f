/*
 * Static helpers over org.json that turn absence, JSON null and parse errors into null, zero,
 * false or empty results instead of exceptions. Several methods are aliases that forward to
 * parseObject, parseArray or getJSONObject. getJSONObject and getJSONArray also accept a value
 * stored as JSON text and parse it, and fieldsToJson with toJsonValue serialize JsonField members,
 * recursing into JsonModel values and lists.
 */
package com.qiyukf;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 读写工具，取值失败时返回默认值，不抛异常
 */
public class JsonUtil {

    public static JSONObject parse(String json) {
        return parseObject(json);
    }

    /**
     * Null, empty or malformed text all give null, so callers must null-check before use.
     */
    public static JSONObject parseObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject parseJsonObject(String json) {
        return parseObject(json);
    }

    public static JSONObject toJsonObject(String json) {
        return parseObject(json);
    }

    public static JSONArray parseArray(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray parseJsonArray(String json) {
        return parseArray(json);
    }

    public static JSONArray toJsonArray(String json) {
        return parseArray(json);
    }

    /**
     * key 不存在或值为 null 时返回 null
     */
    public static String getString(JSONObject object, String key) {
        // The isNull check matters because optString turns an explicit JSON null into the text
        // "null"; non-string values come back as their text, e.g. 5 as "5".
        if (object == null || !object.has(key) || object.isNull(key)) {
            return null;
        }
        return object.optString(key);
    }

    public static String getString(JSONArray array, int index) {
        // An index out of range also counts as null here.
        if (array == null || array.isNull(index)) {
            return null;
        }
        return array.optString(index);
    }

    public static String optString(JSONObject object, String key) {
        return object == null ? "" : object.optString(key);
    }

    public static int getInt(JSONObject object, String key) {
        // A missing key or an unconvertible value gives 0; numeric strings such as "12" are
        // converted.
        return object == null ? 0 : object.optInt(key);
    }

    public static long getLong(JSONObject object, String key) {
        return object == null ? 0 : object.optLong(key);
    }

    public static long getLong(JSONArray array, int index) {
        return array == null ? 0 : array.optLong(index);
    }

    public static double getDouble(JSONObject object, String key) {
        // The explicit fallback of 0 replaces optDouble's default of NaN.
        return object == null ? 0 : object.optDouble(key, 0);
    }

    public static boolean getBoolean(JSONObject object, String key) {
        return object != null && object.optBoolean(key);
    }

    /**
     * 值为 JSON 字符串时也会解析为 JSONObject
     */
    public static JSONObject getJSONObject(JSONObject object, String key) {
        if (object == null) {
            return null;
        }
        JSONObject value = object.optJSONObject(key);
        if (value == null) {
            // Falls back to parsing a string value as JSON; a missing key gives a null string,
            // which parseObject turns into null.
            value = parseObject(getString(object, key));
        }
        return value;
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static JSONObject getJsonObject(JSONArray array, int index) {
        return getJSONObject(array, index);
    }

    public static JSONObject getObject(JSONArray array, int index) {
        return getJSONObject(array, index);
    }

    public static JSONObject getObject(JSONObject object, String key) {
        return getJSONObject(object, key);
    }

    public static JSONObject optJsonObject(JSONObject object, String key) {
        // Unlike getJSONObject, this does not parse a string value.
        return object == null ? null : object.optJSONObject(key);
    }

    /**
     * 值为 JSON 字符串时也会解析为 JSONArray
     */
    public static JSONArray getJSONArray(JSONObject object, String key) {
        if (object == null) {
            return null;
        }
        JSONArray value = object.optJSONArray(key);
        if (value == null) {
            value = parseArray(getString(object, key));
        }
        return value;
    }

    public static JSONArray getJsonArray(JSONObject object, String key) {
        return getJSONArray(object, key);
    }

    /**
     * 把对象（含父类）中带 JsonField 注解的成员写成 JSONObject，与 JsonFieldBinder 的解析相对
     */
    public static JSONObject fieldsToJson(Object bean) {
        JSONObject json = new JSONObject();
        // Walks from the runtime class up to Object, so subclass fields are seen first and,
        // through the has check, win over superclass fields with the same key.
        for (Class<?> clz = bean.getClass(); clz != null && clz != Object.class; clz = clz.getSuperclass()) {
            for (Field field : clz.getDeclaredFields()) {
                JsonField ja = field.getAnnotation(JsonField.class);
                if (ja == null || Modifier.isStatic(field.getModifiers()) || json.has(ja.value())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // setAccessible lets private fields be read; null values are left out instead
                    // of written.
                    Object value = toJsonValue(field.get(bean));
                    if (value != null) {
                        json.put(ja.value(), value);
                    }
                } catch (IllegalAccessException | JSONException e) {
                    SdkLog.error("JsonUtil", "field " + ja.value() + " " + e);
                }
            }
        }
        return json;
    }

    private static Object toJsonValue(Object value) {
        // JsonModel values become nested objects and lists become arrays, converted element by
        // element; other values, such as strings and numbers, are put as they are.
        if (value instanceof JsonModel) {
            return fieldsToJson(value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }
}
