// Stand-in for the app's backend server: one parsed request (query, form or multipart fields, caller's token).
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer.ApiError;

final class Req {
    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    /** Every multipart part by name, as raw bytes (parts without a file name are also in params). */
    final Map<String, byte[]> parts = new HashMap<>();
    final Headers headers;
    final byte[] body;
    private final Store store;

    Req(String method, String path, Headers headers, String rawQuery, byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.store = store;
        parseForm(rawQuery);
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type);
        }
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name, bytes);
            if (attribute(head, "filename") == null) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        int end = head.indexOf('"', start);
        return end < 0 ? null : head.substring(start, end);
    }

    String param(String name) {
        return params.get(name);
    }

    /** The parameter, or "" when absent. */
    String text(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    String required(String name) throws ApiError {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, "缺少参数 " + name);
        }
        return value;
    }

    int number(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    long longNumber(String name, long fallback) {
        try {
            return Long.parseLong(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The access token sent in the header the app names after its AUTHORIZATIONNAME key. */
    String token() {
        String token = headers.getFirst(store.authHeader());
        return token == null ? "" : token.trim();
    }

    /** The logged-in caller's user record, or null when the token is missing or unknown. */
    JsonObject userOrNull() {
        return store.userByToken(token());
    }

    /**
     * The caller's own record of the list whose idKey is id and whose ownerKey is the caller's
     * uid; 404 with the missing message otherwise.
     */
    JsonObject owned(String list, String idKey, String id, String ownerKey, String missing) throws ApiError {
        JsonObject record = store.find(list, idKey, id);
        if (record == null || !Store.uid(user()).equals(Store.text(record, ownerKey))) {
            throw new ApiError(404, missing);
        }
        return record;
    }

    /** A guest (no token) is null; a token the server doesn't know is 401, as with user(). */
    JsonObject userOrGuest() throws ApiError {
        return token().isEmpty() ? null : user();
    }

    /** The logged-in caller's user record; 401 when the token is missing or unknown. */
    JsonObject user() throws ApiError {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }
}
