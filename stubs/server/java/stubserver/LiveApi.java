// Stand-in for the app's backend server: live shows (rooms, products shown in them, black list, following the host).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer.ApiError;

/**
 * Live schedules {id, conductor_id, liveshow_name, cover_url, banner_top1, banner_left,
 * banner_right, notice, live_status (10 to set up, 20 live, 30 ended), screen_direction (1 landscape, 2 portrait), start_time, end_time, live_key}
 * and the products shown in them (liveStores {id, schedule_id, product_*, slash_price*, visible,
 * weight}). A host offers the goods of the mall that are theirs; the black list sits on the host.
 */
final class LiveApi {

    private LiveApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("v2/app/schedule/create", r -> saveRoom(s, r, null));
        server.post("v2/app/schedule/update", r -> saveRoom(s, r, r.required("id")));
        server.get("v2/app/schedule/detail", r -> roomDetail(s, r));
        server.post("v2/app/schedule/startLive", r -> startLive(s, r));
        server.post("v2/app/schedule/stopLive", r -> stopLive(s, r));
        server.get("v2/app/schedule/stat", r -> roomStat(s, r));
        server.get("v2/app/schedule/living", r -> rooms(s, r, room -> "20".equals(Store.text(room, "live_status"))));
        server.get("v2/app/schedule/mySchedules", r -> {
            String me = Store.uid(r.user());
            return rooms(s, r, room -> me.equals(Store.text(room, "conductor_id")));
        });
        server.get("v2/app/schedule/listProduct", r -> Store.wrap("stores", stores(s, room(s, r.required("schedule_id")), false)));
        server.post("v2/app/schedule/addProduct", r -> addProduct(s, r));
        server.post("v2/app/schedule/moveUpProduct", r -> moveProduct(s, r, -1));
        server.post("v2/app/schedule/moveDownProduct", r -> moveProduct(s, r, 1));
        server.post("v2/app/schedule/removeProduct", r -> changeProduct(s, r, null));
        server.post("v2/app/schedule/hideProduct", r -> changeProduct(s, r, "0"));
        server.post("v2/app/schedule/showProduct", r -> changeProduct(s, r, "1"));
        server.get("v2/app/product/total", r -> productTotal(s, r));
        server.get("v2/app/product/list", r -> products(s, r));
        server.get("v2/app/blacklist/users", r -> blackList(s, r));
        server.post("v2/app/blacklist/set", r -> setBlack(s, r, true));
        server.post("v2/app/blacklist/remove", r -> setBlack(s, r, false));
        server.post("v2/app/conductor/follow", r -> followHost(s, r));
        server.get("v2/app/conductor/getFollowStatus", r -> followStatus(s, r, r.required("conductor_id")));
    }

    private static JsonObject room(Store s, String id) throws ApiError {
        return s.existing("liveSchedules", "id", id, "直播间不存在");
    }

    /** The caller's own room; 403 when the room is another host's. */
    private static JsonObject myRoom(Store s, Req r, String id) throws ApiError {
        JsonObject room = room(s, id);
        if (!Store.uid(r.user()).equals(Store.text(room, "conductor_id"))) {
            throw new ApiError(403, "只能管理自己的直播间");
        }
        return room;
    }

    private static JsonObject roomView(Store s, JsonObject room) {
        JsonObject view = room.deepCopy();
        JsonObject host = s.user(Store.text(room, "conductor_id"));
        if (host != null) {
            Store.copyAs(Store.hero(host), view, "conductor_name=nickname", "conductor_pic=headImg");
        }
        view.addProperty("share_link", s.baseUrl + "live/" + Store.text(room, "id"));
        return view;
    }

    private static final String[] ROOM_FIELDS = {"liveshow_name", "cover_url", "banner_top1", "banner_left", "banner_right", "notice"};

    private static JsonElement saveRoom(Store s, Req r, String id) throws ApiError {
        JsonObject room;
        if (id == null) {
            room = new JsonObject();
            room.addProperty("id", s.newNumber());
            room.addProperty("conductor_id", Store.uid(r.user()));
            room.addProperty("live_status", 10);
            room.addProperty("live_key", s.newToken());
            r.required("liveshow_name");
            s.list("liveSchedules").add(room);
        } else {
            room = myRoom(s, r, id);
        }
        for (String field : ROOM_FIELDS) {
            if (r.param(field) != null) {
                room.addProperty(field, r.text(field));
            }
        }
        if (id != null) {
            return AccountApi.result(true);
        }
        JsonObject schedule = new JsonObject();
        Store.copyAs(room, schedule, "id");
        return Store.wrap("schedule", schedule);
    }

    private static JsonElement roomDetail(Store s, Req r) throws ApiError {
        JsonObject room = room(s, r.required("schedule_id"));
        JsonObject out = Store.wrap("schedule", roomView(s, room));
        out.add("stores", stores(s, room, true));
        out.addProperty("sys_notice", Store.text(s.conf(), "live_sys_notice"));
        out.addProperty("websocket_url", s.liveChat.url(Store.text(room, "id")));
        return out;
    }

    private static String pushUrl(Store s, JsonObject room) {
        return s.baseUrl.replace("http", "rtmp") + "live/" + Store.text(room, "live_key");
    }

    private static JsonElement startLive(Store s, Req r) throws ApiError {
        JsonObject room = myRoom(s, r, r.required("schedule_id"));
        if ("30".equals(Store.text(room, "live_status"))) {
            throw new ApiError(400, "直播已结束");
        }
        room.addProperty("live_status", 20);
        room.addProperty("start_time", String.valueOf(Store.now()));
        JsonObject out = AccountApi.result(true);
        out.addProperty("video_push_url", pushUrl(s, room));
        return out;
    }

    private static JsonElement stopLive(Store s, Req r) throws ApiError {
        JsonObject room = myRoom(s, r, r.required("schedule_id"));
        if (!"20".equals(Store.text(room, "live_status"))) {
            throw new ApiError(400, "直播未开始");
        }
        room.addProperty("live_status", 30);
        room.addProperty("end_time", String.valueOf(Store.now()));
        return AccountApi.result(true);
    }

    /** Counts for the host: new followers since the start, and the likes and viewers kept on the room. */
    private static JsonElement roomStat(Store s, Req r) throws ApiError {
        JsonObject room = myRoom(s, r, r.required("schedule_id"));
        long start = room.has("start_time") ? room.get("start_time").getAsLong() : Store.now();
        long end = room.has("end_time") ? room.get("end_time").getAsLong() : Store.now();
        String host = Store.text(room, "conductor_id");
        JsonObject out = new JsonObject();
        out.add("schedule_id", room.get("id"));
        out.addProperty("new_fans_num", s.newestFirst("follows", f -> host.equals(Store.text(f, "toUID"))
                && f.get("createtime").getAsLong() >= start).size());
        out.addProperty("live_duration", String.valueOf(Math.max(0, end - start)));
        out.addProperty("live_time_range", start + "-" + end);
        out.addProperty("like_num", room.has("like_num") ? room.get("like_num").getAsInt() : 0);
        out.addProperty("user_num", room.has("user_num") ? room.get("user_num").getAsInt() : 0);
        return out;
    }

    private static JsonElement rooms(Store s, Req r, Predicate<JsonObject> filter) {
        JsonArray all = new JsonArray();
        for (JsonObject room : s.newestFirst("liveSchedules", filter)) {
            all.add(roomView(s, room));
        }
        return Store.wrap("schedules", Store.page(all, "[" + r.number("offset", 0) + "," + r.number("limit", all.size()) + "]"));
    }

    // ---------------------------------------------------------------- products in a room

    /** The room's products in show order (weight); visibleOnly leaves hidden ones out. */
    private static JsonArray stores(Store s, JsonObject room, boolean visibleOnly) {
        String id = Store.text(room, "id");
        List<JsonObject> stores = s.newestFirst("liveStores", st -> id.equals(Store.text(st, "schedule_id"))
                && (!visibleOnly || "1".equals(Store.text(st, "visible"))));
        stores.sort((a, b) -> Long.compare(a.get("weight").getAsLong(), b.get("weight").getAsLong()));
        JsonArray out = new JsonArray();
        stores.forEach(st -> out.add(st.deepCopy()));
        return out;
    }

    private static final String[] PRODUCT_FIELDS = {"product_name", "product_price", "slash_price", "slash_price_prefix",
        "product_picture", "product_location"};

    private static JsonElement addProduct(Store s, Req r) throws ApiError {
        JsonObject room = myRoom(s, r, r.required("schedule_id"));
        r.required("product_name");
        JsonObject store = new JsonObject();
        store.addProperty("id", s.newNumber());
        store.add("schedule_id", room.get("id"));
        for (String field : PRODUCT_FIELDS) {
            store.addProperty(field, r.text(field));
        }
        store.addProperty("visible", "1");
        store.addProperty("weight", stores(s, room, false).size() + 1);
        s.list("liveStores").add(store);
        return Store.wrap("store", store.deepCopy());
    }

    private static JsonObject store(Store s, Req r, JsonObject room) throws ApiError {
        JsonObject store = s.existing("liveStores", "id", r.required("store_id"), "商品不存在");
        if (!Store.text(room, "id").equals(Store.text(store, "schedule_id"))) {
            throw new ApiError(404, "商品不存在");
        }
        return store;
    }

    /** Swaps the product's place with its neighbour above (-1) or below (1). */
    private static JsonElement moveProduct(Store s, Req r, int step) throws ApiError {
        JsonObject room = myRoom(s, r, r.required("schedule_id"));
        JsonObject store = store(s, r, room);
        JsonArray order = stores(s, room, false);
        for (int i = 0; i < order.size(); i++) {
            if (Store.text(store, "id").equals(Store.text(order.get(i).getAsJsonObject(), "id"))) {
                int j = i + step;
                if (j < 0 || j >= order.size()) {
                    throw new ApiError(400, step < 0 ? "已经是第一个" : "已经是最后一个");
                }
                JsonObject other = s.find("liveStores", "id", Store.text(order.get(j).getAsJsonObject(), "id"));
                JsonElement weight = store.get("weight");
                store.add("weight", other.get("weight"));
                other.add("weight", weight);
            }
        }
        return AccountApi.result(true);
    }

    /** visible null removes the product; "0" hides it and "1" shows it. */
    private static JsonElement changeProduct(Store s, Req r, String visible) throws ApiError {
        JsonObject store = store(s, r, myRoom(s, r, r.required("schedule_id")));
        if (visible == null) {
            s.list("liveStores").remove(store);
        } else {
            store.addProperty("visible", visible);
        }
        return AccountApi.result(true);
    }

    private static List<JsonObject> myGoods(Store s, Req r) throws ApiError {
        String uid = Store.uid(r.user());
        return s.newestFirst("goods", g -> uid.equals(Store.text(g, "uid")));
    }

    private static JsonElement productTotal(Store s, Req r) throws ApiError {
        JsonObject out = new JsonObject();
        out.addProperty("total", myGoods(s, r).size());
        return out;
    }

    /** The host's goods whose name holds the asked name, as products to show. */
    private static JsonElement products(Store s, Req r) throws ApiError {
        JsonArray all = new JsonArray();
        for (JsonObject goods : myGoods(s, r)) {
            if (Store.text(goods, "name").contains(r.text("name"))) {
                JsonObject product = new JsonObject();
                Store.copyAs(goods, product, "product_name=name", "product_price=marketPrice", "slash_price=oldPrice",
                        "product_picture=smallPicUrl", "product_location=url");
                // goods keep their prices in fen; a room's products show yuan
                product.addProperty("product_price", yuan(Store.text(goods, "marketPrice")));
                product.addProperty("slash_price", yuan(Store.text(goods, "oldPrice")));
                all.add(product);
            }
        }
        return Store.wrap("products", Store.page(all, "[" + r.number("offset", 0) + "," + r.number("limit", all.size()) + "]"));
    }

    private static String yuan(String fen) {
        return new java.math.BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- black list and following

    private static JsonElement blackList(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonArray users = new JsonArray();
        for (JsonElement uid : Store.arrayIn(me, "liveBlacklist")) {
            JsonObject user = s.user(uid.getAsString());
            if (user != null) {
                JsonObject item = new JsonObject();
                item.addProperty("user_id", Long.parseLong(Store.uid(user)));
                Store.copyAs(Store.hero(user), item, "nickname", "head_img=headImg", "pub_id=pubid");
                users.add(item);
            }
        }
        JsonObject out = Store.wrap("users", users);
        out.addProperty("conductor_id", Long.parseLong(Store.uid(me)));
        return out;
    }

    private static JsonElement setBlack(Store s, Req r, boolean on) throws ApiError {
        JsonArray list = Store.arrayIn(r.user(), "liveBlacklist");
        JsonElement uid = new JsonPrimitive(Store.uid(s.existing("users", "uid", r.required("user_id"), "用户不存在")));
        list.remove(uid);
        if (on) {
            list.add(uid);
        }
        return AccountApi.result(true);
    }

    private static JsonElement followStatus(Store s, Req r, String host) throws ApiError {
        JsonObject out = new JsonObject();
        out.addProperty("follow_status", SocialApi.follows(s, Store.uid(r.user()), host) ? "1" : "0");
        return out;
    }

    private static JsonElement followHost(Store s, Req r) throws ApiError {
        String host = Store.uid(s.existing("users", "uid", r.required("conductor_id"), "主播不存在"));
        if (!SocialApi.follows(s, Store.uid(r.user()), host)) {
            s.setPair("follows", "fromUID", Store.uid(r.user()), "toUID", host, true).addProperty("id", s.newId());
        }
        return followStatus(s, r, host);
    }
}
