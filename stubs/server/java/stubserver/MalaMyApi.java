// Stand-in for the app's backend server: the oldest generation's mala/ "my" calls (message detail, profile change, voice, run history, version, agreement, contact message).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Locale;

/**
 * The caller's voice setting is kept on the user as "malaVoice" {switch (1 on), sex (1 female, 2 male)};
 * run history is the user's "runRecords" grouped by month (distances in metres, as text); the version
 * is the conf's first upgrade; the agreement is "oldProtocol"; the sign-up form's saved fields are
 * "oldPersonalInfo".
 */
final class MalaMyApi {

    private MalaMyApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("mala/my_sysMsgListDetail", r -> notice(s, r));
        server.post("mala/user_getVoice", r -> voice(s, r, false));
        server.post("mala/user_setVoice", r -> voice(s, r, true));
        server.post("mala/my_runRecordList", r -> runs(s, r));
        server.post("mala/my_update", r -> version(s, r));
        server.post("mala/my_userprotocol", r -> protocol(s, r));
        server.post("mala/user_getusersigninfocache", r -> personalInfo(s, r));
        server.post("mala/my_saveSuggestion", r -> suggestion(s, r));
        server.post("mala/my_addUserInfo", r -> profileChange(s, r));
    }

    private static JsonObject notice(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        JsonObject notice = s.find("notices", "id", r.text("notice_id"));
        if (notice == null || !Store.uid(user).equals(Store.text(notice, "uid"))) {
            return MalaApi.fail("消息不存在");
        }
        notice.addProperty("opened", true);
        JsonObject d = new JsonObject();
        d.addProperty("title", Store.text(notice, "title"));
        d.addProperty("content", Store.text(notice, "body"));
        d.addProperty("create_time", OldUiApi.noticeTime(notice));
        return MalaApi.ok(d);
    }

    /**
     * The profile's birthday (yyyy-M-d, kept as that day's epoch seconds, China time, as the data
     * file keeps it), height (metres, kept in cm) and weight (kg), each when given; a value of the
     * wrong form, or none of them, refuses the change. A mobile_phone instead binds that phone, as
     * the bind step of the old generation does, with the code sent to it.
     */
    private static JsonObject profileChange(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        if (!r.text("mobile_phone").isEmpty()) {
            try {
                OldAccountApi.bind(s, user, r, s.codes.get(r.text("mobile_phone").trim()));
            } catch (StubServer.ApiError e) {
                return MalaApi.fail(e.getMessage());
            }
            return MalaApi.ok(MalaApi.profile(user));
        }
        if (r.text("birthday").isEmpty() && r.text("height").isEmpty() && r.text("weight").isEmpty()) {
            return MalaApi.fail("参数错误");
        }
        try {
            OldFormsApi.setBody(Store.hero(user), r.text("birthday").isEmpty() ? null : new JsonPrimitive(java.time.LocalDate.parse(r.text("birthday"),
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d")).atStartOfDay(ZoneId.of("Asia/Shanghai")).toEpochSecond()), r);
        } catch (RuntimeException e) {
            return MalaApi.fail("参数错误");
        }
        return MalaApi.ok(MalaApi.profile(user));
    }

    private static JsonObject voice(Store s, Req r, boolean set) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        if (!user.has("malaVoice")) {
            JsonObject voice = new JsonObject();
            voice.addProperty("switch", 1);
            voice.addProperty("sex", 1);
            user.add("malaVoice", voice);
        }
        JsonObject voice = user.getAsJsonObject("malaVoice");
        if (set) {
            try {
                voice.addProperty("switch", Integer.parseInt(r.text("switch")));
                voice.addProperty("sex", Integer.parseInt(r.text("sex")));
            } catch (NumberFormatException e) {
                return MalaApi.fail("参数错误");
            }
        }
        return MalaApi.ok(voice.deepCopy());
    }

    /** The caller's runs that the old run shape carries, newest month first, each month's runs with id, distance (metres), day ("dd日"), start hour ("HH点"), seconds. */
    private static JsonObject runs(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        JsonObject months = new JsonObject();
        double total = 0;
        for (JsonObject run : s.newestFirst("runRecords", x -> Store.uid(user).equals(Store.text(x, "runnerID")) && OldRunApi.oldShape(x))) {
            ZonedDateTime at = Instant.ofEpochSecond(run.get("startTime").getAsLong()).atZone(ZoneId.of("Asia/Shanghai"));
            String key = String.format(Locale.ROOT, "%d-%02d", at.getYear(), at.getMonthValue());
            if (!months.has(key)) {
                JsonObject month = new JsonObject();
                month.addProperty("month", key);
                month.addProperty("month_total_distance", "0");
                month.add("day_time_list", new JsonArray());
                months.add(key, month);
            }
            JsonObject month = months.getAsJsonObject(key);
            double metres = run.get("distance").getAsDouble();
            total += metres;
            month.addProperty("month_total_distance", metres(Double.parseDouble(Store.text(month, "month_total_distance")) + metres));
            JsonObject day = new JsonObject();
            day.addProperty("id", Store.text(run, "id"));
            day.addProperty("distance", metres(metres));
            day.addProperty("day", String.format(Locale.ROOT, "%02d日", at.getDayOfMonth()));
            day.addProperty("time", String.format(Locale.ROOT, "%02d点", at.getHour()));
            day.addProperty("take_time", Store.text(run, "duration"));
            month.getAsJsonArray("day_time_list").add(day);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_distance", metres(total));
        d.add("month_list", months);
        return MalaApi.ok(d);
    }

    private static String metres(double metres) {
        return String.format(Locale.ROOT, "%.0f", metres);
    }

    /** The caller's saved sign-up form fields {id, field_alias, field_content}; status 4 while none is saved. */
    private static JsonObject personalInfo(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        JsonArray fields = new JsonArray();
        for (JsonElement e : s.list("oldPersonalInfo")) {
            JsonObject field = e.getAsJsonObject();
            if (Store.uid(user).equals(Store.text(field, "uid"))) {
                JsonObject shown = new JsonObject();
                shown.addProperty("id", fields.size() + 1);
                shown.addProperty("field_alias", Store.text(field, "field_alias"));
                shown.addProperty("field_content", Store.text(field, "field_content"));
                fields.add(shown);
            }
        }
        if (fields.size() == 0) {
            JsonObject reply = MalaApi.fail("请填写个人报名表");
            reply.addProperty("status", 4);
            return reply;
        }
        return MalaApi.ok(fields);
    }

    private static JsonObject version(Store s, Req r) {
        if (!MalaApi.signed(r)) {
            return MalaApi.fail("签名错误");
        }
        JsonArray upgrades = Store.objectIn(s.conf(), "v1_conf_listsUpgrade").getAsJsonArray("upgrades");
        JsonObject upgrade = upgrades.get(0).getAsJsonObject().getAsJsonObject("upgrade");
        JsonObject d = new JsonObject();
        d.addProperty("version", Store.text(upgrade, "version"));
        d.addProperty("url", Store.text(upgrade, "downloadUrl"));
        d.addProperty("content", Store.text(upgrade, "comment"));
        d.addProperty("update_time", "");
        return MalaApi.ok(d);
    }

    private static JsonObject protocol(Store s, Req r) {
        if (!MalaApi.signed(r)) {
            return MalaApi.fail("签名错误");
        }
        JsonObject d = new JsonObject();
        d.addProperty("protocol", s.list("oldProtocol").size() == 0 ? "" : s.list("oldProtocol").get(0).getAsString());
        return MalaApi.ok(d);
    }

    /** The contact screen's message: kept in "suggestions" with the caller's uid, its text and the time. */
    private static JsonObject suggestion(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        if (r.text("content").trim().isEmpty()) {
            return MalaApi.fail("请填写留言内容");
        }
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("uid", Store.uid(user));
        suggestion.addProperty("content", r.text("content"));
        suggestion.addProperty("createtime", Store.now());
        s.list("suggestions").add(suggestion);
        return MalaApi.ok(new JsonObject());
    }
}
