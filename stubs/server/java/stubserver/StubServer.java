// Stand-in for the app's backend server: a local HTTP server answering ApiService's endpoints from in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves every route on one context. A route is "METHOD path" with the path's leading '/' dropped,
 * so "v1/hero/profile" and "/v1/hero/profile" are the same route, as they are for the app when its
 * base URL has no path. Success bodies are the bean JSON itself; failures carry the HTTP status
 * and an ErrorBean body {code, message}.
 */
public final class StubServer {

    /** Setting: the port, used by main when no argument is given. 0 takes a free port. */
    public static final String PORT_PROPERTY = "stubserver.port";

    private static StubServer running;

    final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** "METHOD prefix" routes for paths that end in a name (file uploads). */
    private final Map<String, Handler> prefixes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        JsonElement handle(Req req) throws ApiError;
    }

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store.liveChat = new LiveChat();
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        AccountApi.register(this);
        ContentApi.register(this);
        SocialApi.register(this);
        MarketApi.register(this);
        SportApi.register(this);
        DiscussApi.register(this);
        RecordApi.register(this);
        FieldApi.register(this);
        LiveApi.register(this);
        GuideApi.register(this);
        LiveRoomApi.register(this);
        MalaApi.register(this);
        OldApi.register(this);
        LiveCdnApi.register(this);
        MalaQueryApi.register(this);
        MalaEquipApi.register(this);
        MalaMyApi.register(this);
        OldUiApi.register(this);
        OldAccountApi.register(this);
        MalaAccountApi.register(this);
        OldRecordsApi.register(this);
        OldFormsApi.register(this);
        OldRunApi.register(this);
        MalaEventApi.register(this);
        MalaProfileApi.register(this);
        MalaRunApi.register(this);
        http.start();
    }

    /**
     * Starts the server on 127.0.0.1:port (0 = a free port) with state freshly seeded from the
     * data file, stopping one started before. Returns the bound port.
     */
    public static synchronized int start(int port) {
        stop();
        try {
            running = new StubServer(port, Store.load());
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start: " + e.getMessage(), e);
        }
        int bound = running.http.getAddress().getPort();
        Store.log("listening on http://127.0.0.1:" + bound + "/");
        return bound;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.store.liveChat.stop();
            running = null;
        }
    }

    /** The base URL of the running server, ending in '/', or null when none runs. */
    public static synchronized String baseUrl() {
        return running == null ? null : "http://127.0.0.1:" + running.http.getAddress().getPort() + "/";
    }

    /** The verification code last sent to name, as printed to the log; null when none waits. */
    public static synchronized String lastCode(String name) {
        return running == null ? null : running.store.codes.get(name);
    }

    /** The backend's operator publishes a part of the app's configuration (JSON), or withdraws it (null). */
    public static synchronized void publishConf(String key, String json) {
        synchronized (running.store) {
            running.store.conf().remove(key);
            if (json != null) {
                running.store.conf().add(key, com.google.gson.JsonParser.parseString(json));
            }
        }
    }

    /** The operator uploads a file for the configuration; returns the URL that serves it. */
    public static synchronized String publishFile(byte[] bytes) {
        synchronized (running.store) {
            return running.store.keepFile(bytes, "conf");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 8080);
        start(port);
        Thread.currentThread().join();
    }

    void get(String path, Handler handler) {
        routes.put("GET " + path, handler);
    }

    void post(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    /** A PUT to any path under prefix (which ends in '/'). */
    void put(String prefix, Handler handler) {
        prefixes.put("PUT " + prefix, handler);
    }

    /** A POST to any path under prefix (which ends in '/') that no exact route takes. */
    void postUnder(String prefix, Handler handler) {
        prefixes.put("POST " + prefix, handler);
    }

    private Handler route(String method, String path) {
        Handler handler = routes.get(method + " " + path);
        for (Map.Entry<String, Handler> prefix : prefixes.entrySet()) {
            if (handler == null && (method + " " + path).startsWith(prefix.getKey())) {
                handler = prefix.getValue();
            }
        }
        return handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        String path = exchange.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        String method = exchange.getRequestMethod();
        if (path.startsWith("files/") && store.files.containsKey(path.substring(6))) {
            byte[] file = store.files.get(path.substring(6));
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Req pageReq = path.startsWith("old/") && path.endsWith("/page")
                ? new Req(method, path, exchange.getRequestHeaders(), exchange.getRequestURI().getRawQuery(), new byte[0], store) : null;
        byte[] page = path.startsWith("html/") ? H5Pages.render(store, path) : path.equals("old/event/page") ? OldUiApi.eventPage(store, pageReq)
                : path.equals("old/collarSingle/page") ? OldApi.collarSinglePage(store, pageReq) : null;
        if (page != null) {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        try {
            Handler handler = route(method, path);
            if (handler == null) {
                throw new ApiError(404, "接口不存在: " + method + " /" + path);
            }
            Req req = new Req(method, path, exchange.getRequestHeaders(), exchange.getRequestURI().getRawQuery(),
                    readAll(exchange.getRequestBody()), store);
            synchronized (store) {
                body = handler.handle(req);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            body = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("code", 500);
            error.addProperty("message", "服务器错误: " + e);
            body = error;
            e.printStackTrace();
        }
        Store.log(method + " /" + path + " -> " + status);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A refused request: the HTTP status, and the code and message of the ErrorBean body. */
    static final class ApiError extends Exception {
        final int status;
        final int code;

        ApiError(int status, String message) {
            this(status, status, message);
        }

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
