// Stand-in for the app's backend server: in-memory state seeded from the data file stubserver.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * All state is the data file's JSON tree, changed in place by the handlers (the server runs one
 * handler at a time on this object). Users keep their plain seed password in "password"; the app
 * sends MD5 hex, so the store compares MD5s. Tokens and verification codes live only in memory.
 */
final class Store {

    /** Setting: a data file to seed from instead of the default one. */
    static final String DATA_PROPERTY = "stubserver.data";

    final JsonObject data;
    /** access token and refresh token -> uid */
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** account name (phone or e-mail) -> code last sent */
    final Map<String, String> codes = new HashMap<>();
    /** uploaded files by id, served back under files/<id> */
    final Map<String, byte[]> files = new HashMap<>();
    /** this server's own address, ending in '/' */
    String baseUrl = "";
    /** The live rooms' chat relay. */
    LiveChat liveChat;
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000 * 1000);
    private final AtomicInteger numbers = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() throws IOException {
        String file = System.getProperty(DATA_PROPERTY);
        if (file != null) {
            return parse(Files.newInputStream(Paths.get(file)));
        }
        InputStream in = Store.class.getResourceAsStream("/stubserver.json");
        if (in != null) {
            return parse(in);
        }
        Path path = Paths.get("stubs", "server", "data", "stubserver.json");
        return parse(Files.newInputStream(path));
    }

    private static Store parse(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    JsonObject client() {
        return data.getAsJsonObject("client");
    }

    String authHeader() {
        return client().get("authHeader").getAsString();
    }

    JsonObject conf() {
        return data.getAsJsonObject("conf");
    }

    /** A top-level list of the data file, created empty when the file has none. */
    JsonArray list(String name) {
        return arrayIn(data, name);
    }

    /** The first record of the array whose key holds value (compared as text), or null. */
    static JsonObject findIn(JsonArray records, String key, String value) {
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (value != null && value.equals(text(record, key))) {
                return record;
            }
        }
        return null;
    }

    /** The first record of the list whose key holds value (compared as text), or null. */
    /** find, or 404 with the missing message. */
    JsonObject existing(String listName, String key, String value, String missing) throws StubServer.ApiError {
        return existingIn(list(listName), key, value, missing);
    }

    /** findIn, or 404 with the missing message. */
    static JsonObject existingIn(JsonArray records, String key, String value, String missing) throws StubServer.ApiError {
        JsonObject record = findIn(records, key, value);
        if (record == null) {
            throw new StubServer.ApiError(404, missing);
        }
        return record;
    }

    JsonObject find(String listName, String key, String value) {
        return findIn(list(listName), key, value);
    }

    /** The records of the list that pass the filter, last added first. */
    List<JsonObject> newestFirst(String listName, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray records = list(listName);
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (filter.test(record)) {
                out.add(record);
            }
        }
        return out;
    }

    /** The first record of the list holding both values, or null. */
    JsonObject findPair(String listName, String key1, String value1, String key2, String value2) {
        for (JsonElement element : list(listName)) {
            JsonObject record = element.getAsJsonObject();
            if (value1.equals(text(record, key1)) && value2.equals(text(record, key2))) {
                return record;
            }
        }
        return null;
    }

    /**
     * Drops the records holding both values and, when on, adds one new record of them stamped with
     * createtime; returns that record, or null when off.
     */
    JsonObject setPair(String listName, String key1, String value1, String key2, String value2, boolean on) {
        JsonObject old;
        while ((old = findPair(listName, key1, value1, key2, value2)) != null) {
            list(listName).remove(old);
        }
        if (!on) {
            return null;
        }
        JsonObject record = new JsonObject();
        record.addProperty(key1, value1);
        record.addProperty(key2, value2);
        record.addProperty("createtime", now());
        list(listName).add(record);
        return record;
    }

    JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : user(accessTokens.get(token));
    }

    /** The user whose phone or e-mail is name, or null. */
    JsonObject userByName(String name) {
        JsonObject user = find("users", "phone", name);
        return user != null ? user : find("users", "email", name);
    }

    /** The list held under key, created empty when missing. */
    static JsonArray arrayIn(JsonObject record, String key) {
        if (!record.has(key)) {
            record.add(key, new JsonArray());
        }
        return record.getAsJsonArray(key);
    }

    /** The object held under key, created empty when missing. */
    static JsonObject objectIn(JsonObject record, String key) {
        if (!record.has(key)) {
            record.add(key, new JsonObject());
        }
        return record.getAsJsonObject(key);
    }

    /** A new object holding only value under key. */
    static JsonObject wrap(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    /**
     * Copies fields from one record to another as text; each mapping is "key" or "toKey=fromKey".
     * A missing field is copied as null.
     */
    static void copyAs(JsonObject from, JsonObject to, String... mappings) {
        for (String mapping : mappings) {
            int eq = mapping.indexOf('=');
            String toKey = eq < 0 ? mapping : mapping.substring(0, eq);
            to.addProperty(toKey, text(from, eq < 0 ? mapping : mapping.substring(eq + 1)));
        }
    }

    static String text(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static String uid(JsonObject user) {
        return text(user, "uid");
    }

    static JsonObject hero(JsonObject user) {
        return user.getAsJsonObject("hero");
    }

    String newId() {
        return Long.toString(ids.incrementAndGet());
    }

    /** Keeps an uploaded file and returns the URL that serves it back. */
    String keepFile(byte[] bytes, String kind) {
        String id = kind + "-" + newId();
        files.put(id, bytes);
        return baseUrl + "files/" + id;
    }

    /** A new small numeric id, for records the app reads as int. */
    int newNumber() {
        return numbers.incrementAndGet();
    }

    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    /** A new numeric verification code of the configured length. */
    String newCode() {
        int length = client().get("codeLength").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The slice of list that the app's "[offset,count]" limit asks for; a plain number is a count
     * from the start, and a missing limit gives the whole list. Items are copied out.
     */
    static JsonArray page(JsonArray list, String limit) {
        int offset = 0;
        int count = list.size();
        if (limit != null && !limit.trim().isEmpty()) {
            String spec = limit.replace("[", "").replace("]", "").trim();
            String[] parts = spec.split(",");
            try {
                if (parts.length >= 2) {
                    offset = Integer.parseInt(parts[0].trim());
                    count = Integer.parseInt(parts[1].trim());
                } else {
                    count = Integer.parseInt(parts[0].trim());
                }
            } catch (NumberFormatException ignored) {
                // an unreadable limit pages nothing away
            }
        }
        JsonArray out = new JsonArray();
        for (int i = Math.max(offset, 0); i < list.size() && out.size() < count; i++) {
            out.add(list.get(i).deepCopy());
        }
        return out;
    }

    static String md5(String text) {
        return digest("MD5", text);
    }

    static String sha1(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }
}
