/*
 * Wraps one shared Gson instance that initGson builds on first use. That instance has
 * LooseIntDeserializer registered for both Integer and int, so integer fields also accept decimals
 * or numeric strings. Each helper calls initGson before touching gson, so any code reading the
 * public field directly must call initGson first.
 */
package com.lorrevex.marathonappforandroid.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import logging.Logger;

public class JsonUtil {
    public static Gson gson;

    public static void initGson() {
        if (null != gson)
            return;
        gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new LooseIntDeserializer())
                .registerTypeAdapter(int.class, new LooseIntDeserializer())
                .create();
    }

    /**
     * A null class returns null without parsing anything.
     */
    public static <T> T toEntity(String jsonString, Class<T> cls) throws ClassCastException {
        if (cls == null)
            return null;
        initGson();
        return gson.fromJson(jsonString, cls);
    }

    /**
     * A null object gives an empty string, not the JSON text "null".
     */
    public static String toJson(Object obj){
        String result = "";
        if (obj != null){
            initGson();
            result = gson.toJson(obj);
        }
        return result;
    }

    /**
     * Type overload for generic targets such as lists, whose element type a Class alone cannot
     * carry.
     */
    public static <T> T toEntity(String jsonString, Type type) {
        if (type == null) {
            return null;
        }
        initGson();
        return gson.fromJson(jsonString, type);
    }

    /**
     * Parses integers leniently, truncating decimal values and falling back to 0.
     */
    public static class LooseIntDeserializer implements JsonDeserializer<Integer> {
        /**
         * Examples: 3.9 parses to 3.9 and the cast gives 3, and "-2.7" gives -2. "abc" throws
         * NumberFormatException, which is logged and becomes 0. An array or object makes
         * getAsString throw, which also gives 0. Values beyond the int range clamp to
         * Integer.MAX_VALUE or MIN_VALUE by Java's double-to-int narrowing.
         */
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return (int) Double.parseDouble(json.getAsString());
            } catch (Exception e) {
                Logger.error("loose int deserializer", e);
            }
            return 0;
        }
    }
}
