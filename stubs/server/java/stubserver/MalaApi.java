// Stand-in for the app's backend server: the oldest generation's form-POST endpoints under mala/ (com.lanvarex screens).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Every reply is HTTP 200 with {status, message, data}: status 1 on success, 0 with a message on
 * a refusal. Requests carry time and token (md5 of the time); calls for a user carry user_id and
 * the token handed out at login (kept on the user as "malaToken"). Users are the data file's users,
 * named by phone or e-mail; the client sends md5 of the password.
 */
final class MalaApi {

    private MalaApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("mala/login", r -> login(s, r));
        server.post("mala/my_userInfo", r -> userInfo(s, r));
        server.post("mala/my_sysMsgList", r -> systemMessages(s, r));
        server.post("mala/user_getMedal", r -> medals(s, r));
        server.post("mala/event_list", r -> events(s, r));
        server.post("mala/event_detail", r -> eventDetail(s, r));
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("message", "成功");
        reply.add("data", data);
        return reply;
    }

    static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("message", message);
        return reply;
    }

    /** The day (yyyy-MM-dd, China time) of these epoch seconds, as the old lists read a date. */
    static String date(long seconds) {
        return java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate().toString();
    }

    /** The signed request's check: token must be md5 of time. */
    static boolean signed(Req r) {
        return !r.text("time").isEmpty() && Store.md5(r.text("time")).equals(r.text("token"));
    }

    /** The user that user_id and the login token name, or null. */
    static JsonObject caller(Store s, Req r) {
        JsonObject user = s.user(r.text("user_id"));
        if (user == null || r.text("token").isEmpty() || !r.text("token").equals(Store.text(user, "malaToken"))) {
            return null;
        }
        return user;
    }

    interface Call {
        JsonObject answer(JsonObject user) throws StubServer.ApiError;
    }

    /** The call's answer for the caller (user_id and the login token), else the refusal 请重新登录. */
    static JsonObject withCaller(Store s, Req r, Call call) throws StubServer.ApiError {
        JsonObject user = caller(s, r);
        return user == null ? fail("请重新登录") : call.answer(user);
    }

    private static JsonObject login(Store s, Req r) {
        if (!signed(r)) {
            return fail("签名错误");
        }
        JsonObject user = s.userByName(r.text("username"));
        if (user == null || !AccountApi.passwordMatches(user, r.text("password"))) {
            return fail("用户名或密码错误");
        }
        user.addProperty("malaToken", s.newToken());
        return ok(profile(user));
    }

    private static JsonObject userInfo(Store s, Req r) {
        JsonObject user = caller(s, r);
        return user == null ? fail("请重新登录") : ok(profile(user));
    }

    /** The user as the old screens read it: snake_case fields, height in metres, an absent field as "". */
    static JsonObject profile(JsonObject user) {
        JsonObject hero = Store.hero(user);
        JsonObject p = new JsonObject();
        p.addProperty("id", Store.uid(user));
        p.addProperty("username", Store.text(user, "phone") == null ? Store.text(user, "email") : Store.text(user, "phone"));
        p.addProperty("nickname", Store.text(hero, "nickname"));
        p.addProperty("name", Store.text(hero, "nickname"));
        p.addProperty("mobile_phone", Store.text(user, "phone"));
        p.addProperty("email", Store.text(user, "email"));
        p.addProperty("sex", Store.text(hero, "sex"));
        p.addProperty("age", Store.text(hero, "age"));
        p.addProperty("weight", Store.text(hero, "weight"));
        p.addProperty("height", hero.has("height") ? String.valueOf(hero.get("height").getAsDouble() / 100) : "");
        p.addProperty("birthday", birthday(hero));
        p.addProperty("bmi", "");
        p.addProperty("fat", "");
        p.addProperty("icon", Store.text(hero, "headImg"));
        p.addProperty("icon_thumb", Store.text(hero, "headImg"));
        p.addProperty("job", "");
        p.addProperty("type", "1");
        p.addProperty("open_id", "");
        p.addProperty("device_id", "");
        p.addProperty("token", Store.text(user, "malaToken"));
        p.addProperty("last_run_time", "");
        p.addProperty("running_days", user.has("statistics") ? Store.text(Store.objectIn(user, "statistics"), "continueDays") : "0");
        p.addProperty("create_time", "");
        p.addProperty("update_time", "");
        p.addProperty("id_card_num", "");
        p.addProperty("wechat", Store.text(user, "wechat"));
        p.addProperty("weibo", Store.text(user, "weibo"));
        p.addProperty("qq", Store.text(user, "qq"));
        for (java.util.Map.Entry<String, JsonElement> field : p.entrySet()) {
            if (field.getValue().isJsonNull()) {
                field.setValue(new JsonPrimitive(""));
            }
        }
        return p;
    }

    /**
     * The birthday as the old profile sends and shows it, a date (yyyy-MM-dd): the data file keeps
     * it as epoch seconds, the ui/ profile's change as that date.
     */
    private static String birthday(JsonObject hero) {
        String birthday = Store.text(hero, "birthday");
        return birthday != null && birthday.matches("\\d+") ? date(Long.parseLong(birthday)) : birthday;
    }

    /** The caller's notices as system messages {id, title, create_time}, newest first. */
    private static JsonObject systemMessages(Store s, Req r) {
        JsonObject user = caller(s, r);
        if (user == null) {
            return fail("请重新登录");
        }
        String uid = Store.uid(user);
        JsonArray list = new JsonArray();
        for (JsonObject notice : s.newestFirst("notices", n -> uid.equals(Store.text(n, "uid")))) {
            JsonObject m = new JsonObject();
            m.addProperty("id", Store.text(notice, "id"));
            m.addProperty("title", Store.text(notice, "title"));
            m.addProperty("create_time", OldUiApi.noticeTime(notice));
            list.add(m);
        }
        return ok(list);
    }

    /** The caller's medals {id, name, img, key (1 earned, 0 not), text}. */
    private static JsonObject medals(Store s, Req r) {
        JsonObject user = caller(s, r);
        if (user == null) {
            return fail("请重新登录");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.arrayIn(user, "medals")) {
            JsonObject medal = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("id", Store.text(medal, "id"));
            m.addProperty("name", Store.text(medal, "name"));
            m.addProperty("img", Store.text(medal, "img"));
            m.addProperty("key", Store.text(medal, "obtain"));
            m.addProperty("text", Store.text(medal, "comment"));
            list.add(m);
        }
        return ok(list);
    }

    /**
     * The matches as the old event list reads them: the start date (yyyy-MM-dd), and the seconds
     * left until sign-up opens (start_num) and closes (end_time), 0 once passed.
     */
    private static JsonObject events(Store s, Req r) {
        if (!signed(r)) {
            return fail("签名错误");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("matches")) {
            JsonObject match = e.getAsJsonObject();
            JsonObject ev = new JsonObject();
            ev.addProperty("id", Store.text(match, "id"));
            ev.addProperty("name", Store.text(match, "name"));
            ev.addProperty("event_start_time", date(match.get("beginTime").getAsLong()));
            ev.addProperty("end_time", String.valueOf(Math.max(0, match.get("applyEndTime").getAsLong() - Store.now())));
            ev.addProperty("index_img_url", Store.text(match, "pic"));
            ev.addProperty("status", Store.text(match, "matchStatus"));
            ev.addProperty("event_status", Store.text(match, "matchStatus"));
            ev.addProperty("start_num", String.valueOf(Math.max(0, match.get("applyBeginTime").getAsLong() - Store.now())));
            list.add(ev);
        }
        return ok(list);
    }

    /** One match as the old event detail reads it; its one match type is the match itself. */
    private static JsonObject eventDetail(Store s, Req r) {
        if (!signed(r)) {
            return fail("签名错误");
        }
        JsonObject match = s.find("matches", "id", r.text("event_id"));
        if (match == null) {
            return fail("赛事不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("name", Store.text(match, "name"));
        d.addProperty("img", Store.text(match, "pic"));
        d.addProperty("introduction", Store.text(match, "city") + " " + Store.text(match, "location"));
        d.addProperty("event_require", "");
        d.addProperty("receive_notice", "");
        d.addProperty("guide", "");
        d.addProperty("stay_traffic", "");
        d.addProperty("problem", "");
        d.addProperty("status", Store.text(match, "matchStatus"));
        JsonObject type = new JsonObject();
        type.addProperty("event_m_id", Store.text(match, "id"));
        type.addProperty("name", Store.text(match, "name"));
        type.add("route", new JsonArray());
        JsonArray types = new JsonArray();
        types.add(type);
        d.add("list", types);
        return ok(d);
    }
}
