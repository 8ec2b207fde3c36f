/*
 * Request header store: a case-insensitive sorted multimap of names to value lists. It renders as
 * a JSON object of name to value array through toJson and toString, flattens to one "; "-joined
 * string per name for getHeaderMap, and reads the first Content-Type value for charset parsing.
 */
package net.rentarex;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request Headers
 */
public class RequestHeaders extends SortedMultiMap<String, String> implements HttpHeaders {

    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");

    public RequestHeaders() {
        // Keys sort by String.compareToIgnoreCase, so header lookups ignore case.
        super(new StringComparator());
    }

    /**
     * 格式化请求头
     */
    public final String toJson() {
        JSONObject headers = new JSONObject();

        for (Map.Entry<String, List<String>> entry : entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            JSONArray value = new JSONArray(values);

            try {
                headers.put(key, value);
            } catch (JSONException exception) {
                Logger.debug(exception.getMessage());
            }
        }
        return headers.toString();
    }

    @Override
    public Map<String, String> getHeaderMap() {
        Map<String, String> result = new LinkedHashMap<>();

        for (Map.Entry<String, List<String>> entry : entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            // Keys come out in sorted order and the LinkedHashMap keeps it; values ["a","b"]
            // become "a; b".
            result.put(key, TextUtils.join("; ", values));
        }

        return result;
    }

    @Override
    public String getContentType() {
        // Any capitalization matches through the comparator; the result is null when the header is
        // absent.
        return this.getValue("Content-Type", 0);
    }

    @Override
    public String toString() {
        return toJson();
    }


}
