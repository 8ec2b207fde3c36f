// Stand-in for the app's backend server: the live-capture SDK's push-server lookup (GSLB), its speed-test upload sink and its stats reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import stubserver.StubServer.ApiError;

/**
 * The push address of a room is rtmp://this-host:port/live/<live_key> (LiveApi). The GSLB names this
 * server as the one push server for a room's address (none for another address); a speed test
 * uploads its bytes by POST to that address; the reports go to live/speedtest ("speedReports").
 */
final class LiveCdnApi {

    private LiveCdnApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("live/gslb", r -> gslb(s, r));
        server.post("live/speedtest", r -> report(s, r));
        server.post("live/speedtest/backup", r -> report(s, r));
        server.postUnder("live/", r -> upload(s, r));
    }

    private static String key(String path) {
        return path.startsWith("live/") ? path.substring(5) : "";
    }

    private static JsonObject room(Store s, String key) {
        return Store.findIn(s.list("liveSchedules"), "live_key", key);
    }

    private static JsonObject gslb(Store s, Req r) throws ApiError {
        String pushUrl = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject().get("pushUrl").getAsString();
        String path = URI.create(pushUrl).getPath().replaceFirst("^/", "");
        JsonArray servers = new JsonArray();
        if (room(s, key(path)) != null) {
            JsonObject server = new JsonObject();
            server.addProperty("url", s.baseUrl.replace("http", "rtmp") + path);
            server.addProperty("type", "netease");
            server.addProperty("region", "local");
            servers.add(server);
        }
        JsonObject out = new JsonObject();
        out.add("rtmpservers", servers);
        out.add("sdkParasRet", new JsonObject());
        out.addProperty("time", Store.now());
        return out;
    }

    private static JsonObject upload(Store s, Req r) throws ApiError {
        if (room(s, key(r.path)) == null) {
            throw new ApiError(404, "推流地址不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("received", r.body.length);
        return out;
    }

    private static JsonObject report(Store s, Req r) throws ApiError {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(r.body))) {
            s.list("speedReports").add(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | RuntimeException e) {
            throw new ApiError(400, "报告无法读取");
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        return out;
    }
}
