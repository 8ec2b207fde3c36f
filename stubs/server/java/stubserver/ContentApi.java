// Stand-in for the app's backend server: configuration, run page, notices and the run engine's licence.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

import stubserver.StubServer.ApiError;

/**
 * The configuration endpoints answer the parts of the stored "conf" object (the whole of it for
 * v1/setup/conf); notices are per user and keep their opened state; the licence endpoint of the
 * run engine refuses every device.
 */
final class ContentApi {

    private ContentApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("v1/setup/conf", r -> s.conf().deepCopy());
        confPart(server, "v1/conf/listsUrl", "v1_conf_listsUrl");
        confPart(server, "v1/conf/listsUpgrade", "v1_conf_listsUpgrade");
        confPart(server, "v1/conf/listsFlashScreen", "v1_conf_listsFlashScreen");
        confPart(server, "v1/conf/listsSlideShowIndex", "v1_conf_listsSlideShowIndex");
        confPart(server, "v1/conf/listSwitch", "v1_conf_listSwitch");
        confPart(server, "v1/moments/labels", "v1_moments_labels");
        confPart(server, "v2/moments/complaintTypeAndTags", "v1_moments_complaintTypeAndTags");
        server.get("v1/runrecord/runPage", r -> runPage(s, r));
        server.get("v1/runrecord/getWeather", r -> weatherResponse(s, r));
        server.get("v1/notify/getNotice", r -> notices(s, r));
        server.get("v1/notify/getOneNotice", r -> oneNotice(s, r));
        server.post("v1/notify/modNotice", r -> modNotice(s, r));
        server.post("v1/notify/modNoticeList", r -> modNotice(s, r));
        server.get("v1/notify/checkNotice", r -> checkNotice(s, r));
        server.get("v2/notice/hasNew", r -> hasNew(s, r));
        server.post("v1/notice/syncLastReadTime", r -> syncLastReadTime(r));
        server.get("tools/app-open.json", r -> appOpen(s));
        server.get("tools/app-open-test.json", r -> appOpen(s));
        server.get("v1/maratrack/authentication", r -> refuseLicence(r));
        server.post("v1/maratrack/upload", r -> {
            throw new ApiError(401, "未授权的设备");
        });
    }

    private static void confPart(StubServer server, String path, String key) {
        server.get(path, r -> {
            JsonElement part = server.store.conf().get(key);
            return part == null ? new JsonObject() : part.deepCopy();
        });
    }

    /** The stored weather of the city (adcode), or the default weather. */
    static JsonObject weather(Store s, String city) {
        JsonObject all = s.data.getAsJsonObject("weather");
        JsonElement found = city == null ? null : all.get(city);
        return (found != null ? found : all.get("default")).getAsJsonObject().deepCopy();
    }

    private static JsonElement runPage(Store s, Req r) {
        JsonObject out = new JsonObject();
        JsonElement ad = s.conf().get("v1_conf_listsSlideShowRun");
        if (ad != null) {
            out.add("ad", ad.deepCopy());
        }
        out.add("tasks", s.list("runTasks").deepCopy());
        out.add("weather", weather(s, r.param("city")));
        return out;
    }

    private static JsonElement weatherResponse(Store s, Req r) {
        return Store.wrap("weather", weather(s, r.param("city")));
    }

    /** The caller's notices of the asked type (all types for 0), newest first, without deleted ones. */
    private static JsonElement notices(Store s, Req r) throws ApiError {
        String uid = Store.uid(r.user());
        String type = r.text("type");
        JsonArray msg = new JsonArray();
        for (JsonElement element : s.list("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if (uid.equals(Store.text(notice, "uid"))
                    && (type.isEmpty() || "0".equals(type) || type.equals(Store.text(notice, "type")))) {
                msg.add(noticeView(notice));
            }
        }
        return Store.wrap("msg", msg);
    }

    private static JsonObject ownNotice(Req r) throws ApiError {
        return r.owned("notices", "id", r.text("nid"), "uid", "消息不存在");
    }

    private static JsonElement oneNotice(Store s, Req r) throws ApiError {
        return noticeView(ownNotice(r));
    }

    /** The notice as the app reads it: its time as "yyyy-MM-dd HH:mm:ss". */
    private static JsonObject noticeView(JsonObject notice) {
        JsonObject view = notice.deepCopy();
        view.addProperty("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(notice.get("createtime").getAsLong() * 1000)));
        return view;
    }

    /** status 0 deletes the notice; any other status marks it opened. */
    private static JsonElement modNotice(Store s, Req r) throws ApiError {
        JsonObject notice = ownNotice(r);
        if (r.number("status", -1) == 0) {
            s.list("notices").remove(notice);
        } else {
            notice.addProperty("opened", true);
        }
        return AccountApi.result(true);
    }

    /** Whether a notice newer than lastsync (seconds) waits for the caller. */
    private static JsonElement checkNotice(Store s, Req r) throws ApiError {
        String uid = Store.uid(r.user());
        long since = r.longNumber("lastsync", 0);
        int count = 0;
        for (JsonElement element : s.list("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if (uid.equals(Store.text(notice, "uid")) && notice.get("createtime").getAsLong() > since) {
                count++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("hasNew", count > 0);
        out.addProperty("count", count);
        return out;
    }

    /**
     * notice: unopened notices plus unread private messages; liked, follow, comment: log entries
     * for the caller newer than the read time last synced for that kind.
     */
    private static JsonElement hasNew(Store s, Req r) throws ApiError {
        JsonObject user = r.userOrGuest();
        JsonObject out = new JsonObject();
        if (user == null) {
            // A guest (the home still polling after a log-out) has nothing new.
            for (String kind : new String[] {"notice", "liked", "follow", "comment"}) {
                out.addProperty(kind, 0);
            }
            return out;
        }
        String uid = Store.uid(user);
        int notice = 0;
        for (JsonElement element : s.list("notices")) {
            JsonObject n = element.getAsJsonObject();
            if (uid.equals(Store.text(n, "uid")) && !(n.has("opened") && n.get("opened").getAsBoolean())) {
                notice++;
            }
        }
        for (JsonElement element : s.list("messages")) {
            JsonObject m = element.getAsJsonObject();
            if (uid.equals(Store.text(m, "toUID")) && !(m.has("read") && m.get("read").getAsBoolean())) {
                notice++;
            }
        }
        out.addProperty("notice", notice);
        out.addProperty("liked", countSince(s, "likeLogs", uid, readTime(user, "liked")));
        out.addProperty("follow", countSince(s, "follows", uid, readTime(user, "follow")));
        out.addProperty("comment", countSince(s, "commentLogs", uid, readTime(user, "comment")));
        return out;
    }

    private static long readTime(JsonObject user, String kind) {
        JsonObject times = user.getAsJsonObject("readTimes");
        return times == null || !times.has(kind) ? 0 : times.get(kind).getAsLong();
    }

    /** Entries of the list addressed to uid (field "toUID") made after since (field "createtime"). */
    static int countSince(Store s, String list, String uid, long since) {
        int count = 0;
        for (JsonElement element : s.list(list)) {
            JsonObject entry = element.getAsJsonObject();
            if (uid.equals(Store.text(entry, "toUID")) && entry.get("createtime").getAsLong() > since) {
                count++;
            }
        }
        return count;
    }

    private static JsonElement syncLastReadTime(Req r) throws ApiError {
        JsonObject user = r.user();
        Store.objectIn(user, "readTimes").addProperty(r.required("type"), Store.now());
        return AccountApi.result(true);
    }

    /** The public open-screen notice: the stored one, if any. */
    private static JsonElement appOpen(Store s) {
        JsonElement open = s.data.get("appOpen");
        return open == null ? new JsonObject() : open.deepCopy();
    }

    /**
     * The run engine's licence server: every device is refused (403, no authentication result, no
     * token), so the engine stays locked.
     */
    private static JsonElement refuseLicence(Req r) throws ApiError {
        Store.log("licence refused for device " + r.text("device"));
        throw new ApiError(403, "设备未获授权");
    }

    static void removeWhere(JsonArray list, String key, String value) {
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            if (value.equals(Store.text(it.next().getAsJsonObject(), key))) {
                it.remove();
            }
        }
    }
}
