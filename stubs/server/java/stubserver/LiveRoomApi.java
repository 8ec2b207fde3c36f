// Stand-in for the app's backend server: the viewer's side of a live room (play, products, viewers, likes, tickets).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import stubserver.StubServer.ApiError;

/**
 * A room is found by its live_key ("key"); the scene room (livescene1) is the schedule named by
 * the stored liveSceneKey. Watching adds the caller to the room's "viewers"; likes add to like_num.
 */
final class LiveRoomApi {

    private LiveRoomApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("v1/nortarix/liveroom1/play", r -> play(s, r, r.required("key")));
        server.get("v1/nortarix/liveroom1/store", r -> goods(s, r.required("key")));
        server.get("v1/nortarix/liveroom1/oluserlist", r -> viewers(s, r));
        server.post("v1/nortarix/liveroom1/status", r -> roomStatus(s, r));
        server.get("v1/beijing2020/livescene1/play", r -> play(s, r, sceneKey(s)));
        server.get("v1/beijing2020/livescene1/store", r -> goods(s, sceneKey(s)));
        server.post("v1/beijing2020/livescene1/status", r -> sceneStatus(s, r));
        server.post("v1/beijing2020/livescene1/light", r -> light(s, r));
        server.get("v1/activity/bj2021/gotLiveshowTicket", r -> ticket(s, r));
    }

    private static String sceneKey(Store s) {
        return Store.text(s.data, "liveSceneKey");
    }

    private static JsonObject room(Store s, String key) throws ApiError {
        return s.existing("liveSchedules", "live_key", key, "直播间不存在");
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        return out;
    }

    /** Enters the room: the room's show data, and the caller counted among its viewers. */
    private static JsonElement play(Store s, Req r, String key) throws ApiError {
        JsonObject room = room(s, key);
        JsonObject viewer = r.userOrNull();
        JsonArray viewers = Store.arrayIn(room, "viewers");
        if (viewer != null && !viewers.contains(viewer.get("uid"))) {
            viewers.add(viewer.get("uid"));
        }
        room.addProperty("user_num", Math.max(viewers.size(), room.has("user_num") ? room.get("user_num").getAsInt() : 0));
        JsonObject out = ok();
        Store.copyAs(room, out, "schedule_id=id", "schedule_key=live_key", "conductor_id", "notice");
        JsonObject host = s.user(Store.text(room, "conductor_id"));
        if (host != null) {
            Store.copyAs(Store.hero(host), out, "conductor_name=nickname", "conductor_pic=headImg");
        }
        out.addProperty("start_time", room.has("start_time") ? room.get("start_time").getAsInt() : 0);
        out.addProperty("end_time", room.has("end_time") ? room.get("end_time").getAsInt() : 0);
        out.addProperty("sys_notice", Store.text(s.conf(), "live_sys_notice"));
        out.addProperty("websocket_url", s.liveChat.url(Store.text(room, "id")));
        // a room on air (20) plays its stream from this machine: the original and a 720P rendition
        if ("20".equals(Store.text(room, "live_status"))) {
            JsonObject video = new JsonObject();
            video.addProperty("origin", s.baseUrl.replace("http", "rtmp") + "live/" + key);
            video.addProperty("720P", s.baseUrl.replace("http", "rtmp") + "live/" + key + "_720p");
            out.add("video_url", video);
        }
        return out;
    }

    private static JsonElement goods(Store s, String key) throws ApiError {
        String id = Store.text(room(s, key), "id");
        JsonArray info = new JsonArray();
        for (JsonObject store : s.newestFirst("liveStores", st -> id.equals(Store.text(st, "schedule_id"))
                && "1".equals(Store.text(st, "visible")))) {
            JsonObject item = store.deepCopy();
            item.add("product_id", store.get("id"));
            info.add(item);
        }
        JsonObject out = ok();
        out.add("store_info", info);
        return out;
    }

    private static JsonArray users(Store s, JsonArray uids) {
        JsonArray out = new JsonArray();
        for (JsonElement uid : uids) {
            JsonObject user = s.user(uid.getAsString());
            if (user != null) {
                JsonObject item = new JsonObject();
                item.addProperty("userId", Store.uid(user));
                Store.copyAs(Store.hero(user), item, "nickName=nickname", "headImg");
                out.add(item);
            }
        }
        return out;
    }

    private static JsonElement viewers(Store s, Req r) throws ApiError {
        JsonArray all = users(s, Store.arrayIn(room(s, r.required("key")), "viewers"));
        JsonObject out = ok();
        out.add("user_list", Store.page(all, "[" + r.number("offset", 0) + "," + r.number("limit", all.size()) + "]"));
        return out;
    }

    /** Reads the JSON body {key, like_num} and adds the likes to the room. */
    private static JsonObject like(Store s, Req r, String key) throws ApiError {
        JsonElement sent = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
        if (!sent.isJsonObject()) {
            throw new ApiError(400, "请求格式错误");
        }
        JsonObject body = sent.getAsJsonObject();
        JsonObject room = room(s, key != null ? key : Store.text(body, "key"));
        int likes = body.has("like_num") ? body.get("like_num").getAsInt() : 0;
        room.addProperty("like_num", (room.has("like_num") ? room.get("like_num").getAsInt() : 0) + likes);
        return room;
    }

    private static JsonElement roomStatus(Store s, Req r) throws ApiError {
        JsonObject room = like(s, r, null);
        JsonArray viewers = Store.arrayIn(room, "viewers");
        JsonObject out = ok();
        out.add("heat", room.get("like_num"));
        out.addProperty("online_user_num", viewers.size());
        out.addProperty("max_user_num", room.has("user_num") ? room.get("user_num").getAsInt() : viewers.size());
        JsonArray recent = users(s, viewers);
        out.add("recent_user", Store.page(recent, "[" + Math.max(0, recent.size() - 5) + ",5]"));
        return out;
    }

    private static JsonElement sceneStatus(Store s, Req r) throws ApiError {
        JsonObject out = ok();
        out.add("heat", like(s, r, sceneKey(s)).get("like_num"));
        return out;
    }

    /** Lights the scene room once for the caller. */
    private static JsonElement light(Store s, Req r) throws ApiError {
        JsonObject room = room(s, sceneKey(s));
        JsonArray lit = Store.arrayIn(room, "lights");
        if (!lit.contains(r.user().get("uid"))) {
            lit.add(r.user().get("uid"));
        }
        return ok();
    }

    /** Takes a ticket to the keyed live show once. */
    private static JsonElement ticket(Store s, Req r) throws ApiError {
        JsonObject room = room(s, r.required("key"));
        JsonArray holders = Store.arrayIn(room, "tickets");
        JsonObject out = new JsonObject();
        boolean had = holders.contains(r.user().get("uid"));
        if (!had) {
            holders.add(r.user().get("uid"));
        }
        out.addProperty("code", had ? "fail" : "success");
        out.addProperty("message", had ? "已领取过门票" : "领取成功");
        return out;
    }
}
