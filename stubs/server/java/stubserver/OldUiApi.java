// Stand-in for the app's backend server: the older ButterKnife screens' requests (settings, version, messages, user, runs, grade, races, invitation codes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answers {code, msg, data}, code 0 on success. A logged-in user's requests carry his token in the
 * Old-Token header (handed out by old/login, kept on the user as "oldToken"). Settings are the data
 * file's "oldConfig"; grades "oldGrades" {user_id, score, event_score, disparity, surplus,
 * grade_list, award_list}.
 */
final class OldUiApi {

    private OldUiApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("old/config", r -> config(s, r));
        server.get("old/version", r -> version(s));
        server.get("old/agreement", r -> answer(0, "", s.list("oldProtocol").get(0)));
        server.post("old/login", r -> login(s, r));
        server.get("old/user", r -> withUser(s, r, u -> answer(0, "", account(u))));
        server.get("old/messages", r -> withUser(s, r, u -> messages(s, u)));
        server.get("old/message", r -> withUser(s, r, u -> message(s, u, r.text("id"))));
        server.get("old/runs", r -> withUser(s, r, u -> runs(s, u)));
        server.get("old/grade", r -> withUser(s, r, u -> grade(s, u)));
        server.get("old/equips", r -> withUser(s, r, u -> shoes(s, u)));
        server.get("old/equip", r -> withUser(s, r, u -> shoe(s, u, r.text("id"))));
        server.get("old/events", r -> events(s, r));
        server.get("old/event/invitation", r -> invitation(s, r));
    }

    interface Call {
        JsonObject answer(JsonObject user);
    }

    static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", data);
        return out;
    }

    /** The user whose token the request carries, or null. */
    static JsonObject caller(Store s, Req r) {
        String token = r.headers.getFirst("Old-Token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonElement e : s.list("users")) {
            if (token.equals(Store.text(e.getAsJsonObject(), "oldToken"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject withUser(Store s, Req r, Call call) {
        JsonObject user = caller(s, r);
        return user == null ? answer(1, "请先登录", null) : call.answer(user);
    }

    private static JsonObject config(Store s, Req r) {
        JsonObject config = Store.objectIn(s.data, "oldConfig");
        return config.has(r.text("key")) ? answer(0, "", config.get(r.text("key"))) : answer(1, "没有这项设置", null);
    }

    private static JsonObject version(Store s) {
        return answer(0, "", Store.objectIn(Store.objectIn(s.data, "oldConfig"), "version"));
    }

    /** By phone or e-mail and the password; hands out the token the older screens send. */
    private static JsonObject login(Store s, Req r) {
        JsonObject user = s.userByName(r.text("username"));
        if (user == null || !Store.text(user, "password").equals(r.text("password"))) {
            return answer(1, "用户名或密码错误", null);
        }
        user.addProperty("oldToken", s.newToken());
        return answer(0, "", account(user));
    }

    /** The user as the older screens' Account reads it. */
    static JsonObject account(JsonObject user) {
        JsonObject hero = Store.hero(user);
        JsonObject a = new JsonObject();
        a.addProperty("id", Store.uid(user));
        a.addProperty("username", Store.text(user, "phone").isEmpty() ? Store.text(user, "email") : Store.text(user, "phone"));
        a.addProperty("name", realName(user));
        a.addProperty("nickname", Store.text(hero, "nickname"));
        a.addProperty("mobile_phone", Store.text(user, "phone"));
        a.addProperty("email", Store.text(user, "email"));
        a.addProperty("sex", Store.text(hero, "sex"));
        a.addProperty("height", Store.text(hero, "height"));
        a.addProperty("weight", Store.text(hero, "weight"));
        a.addProperty("birthday", Store.text(hero, "birthday"));
        a.addProperty("icon", Store.text(hero, "headImg"));
        a.addProperty("token", Store.text(user, "oldToken"));
        a.addProperty("password", user.has("password") || user.has("passMd5") ? "1" : "0");
        a.addProperty("wechat", Store.text(user, "wechat"));
        a.addProperty("weibo", Store.text(user, "weibo"));
        a.addProperty("qq", Store.text(user, "qq"));
        return a;
    }

    /** The user's real name: that of his default entry form ("entryForms"), "" without one. */
    private static String realName(JsonObject user) {
        JsonElement forms = user.get("entryForms");
        for (int i = 0; forms != null && i < forms.getAsJsonArray().size(); i++) {
            JsonObject form = forms.getAsJsonArray().get(i).getAsJsonObject();
            if ("1".equals(Store.text(form, "isDefault"))) {
                return Store.text(form, "name");
            }
        }
        return "";
    }

    private static JsonObject messages(Store s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject notice : s.newestFirst("notices", n -> Store.uid(user).equals(Store.text(n, "uid")))) {
            list.add(shownMessage(notice));
        }
        return answer(0, "", list);
    }

    /** One of the user's messages, marked read. */
    private static JsonObject message(Store s, JsonObject user, String id) {
        JsonObject notice = s.find("notices", "id", id);
        if (notice == null || !Store.uid(user).equals(Store.text(notice, "uid"))) {
            return answer(1, "消息不存在", null);
        }
        notice.addProperty("opened", true);
        return answer(0, "", shownMessage(notice));
    }

    /** A notice as the older screens' SystemMessage reads it; notice_status "2" once read. */
    private static JsonObject shownMessage(JsonObject notice) {
        JsonObject m = new JsonObject();
        m.addProperty("id", Store.text(notice, "id"));
        m.addProperty("title", Store.text(notice, "title"));
        m.addProperty("content", Store.text(notice, "body"));
        m.addProperty("create_time", noticeTime(notice));
        m.addProperty("type", Store.text(notice, "type"));
        m.addProperty("notice_status", notice.has("opened") && notice.get("opened").getAsBoolean() ? "2" : "1");
        return m;
    }

    /** A notice's time as the older generations show it: yyyy-MM-dd HH:mm, China time. */
    static String noticeTime(JsonObject notice) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(java.time.Instant
                .ofEpochSecond(notice.get("createtime").getAsLong()).atZone(java.time.ZoneId.of("Asia/Shanghai")));
    }

    /** The user's runs, newest first, as the older screens' RunDetail reads them (km, seconds). */
    private static JsonObject runs(Store s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject run : s.newestFirst("runRecords", x -> Store.uid(user).equals(Store.text(x, "runnerID")))) {
            JsonObject d = new JsonObject();
            d.addProperty("id", Store.text(run, "id"));
            d.addProperty("user_id", Store.uid(user));
            d.addProperty("ran_start_time", Store.text(run, "startTime"));
            d.addProperty("ran_end_time", Store.text(run, "endTime"));
            d.addProperty("take_time", Store.text(run, "duration"));
            d.addProperty("distance", String.valueOf(run.get("distance").getAsDouble() / 1000));
            d.addProperty("pace", Store.text(run, "pace"));
            list.add(d);
        }
        return answer(0, "", list);
    }

    /** The user's shoes ("oldUserEquips", as MalaEquipApi shows them), retired ones too. */
    private static JsonObject shoes(Store s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("oldUserEquips")) {
            if (Store.uid(user).equals(Store.text(e.getAsJsonObject(), "user_id"))) {
                list.add(MalaEquipApi.shown(s, e.getAsJsonObject()));
            }
        }
        return answer(0, "", list);
    }

    private static JsonObject shoe(Store s, JsonObject user, String id) {
        JsonObject shoe = s.find("oldUserEquips", "id", id);
        return shoe == null || !Store.uid(user).equals(Store.text(shoe, "user_id"))
                ? answer(1, "装备不存在", null) : answer(0, "", inKm(MalaEquipApi.shown(s, shoe)));
    }

    /** A shown shoe with its distance run and its life in km (kept in metres), as the shoe's own screen reads them. */
    static JsonObject inKm(JsonObject shoe) {
        for (String key : new String[]{"equip_used_life", "equip_life"}) {
            if (shoe.has(key)) {
                shoe.addProperty(key, km(Store.text(shoe, key)));
            }
        }
        return shoe;
    }

    /** Metres as km, to two places without trailing zeros ("152000" is "152"). */
    static String km(String metres) {
        return new java.math.BigDecimal(metres).movePointLeft(3)
                .setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static JsonObject grade(Store s, JsonObject user) {
        JsonObject grade = s.find("oldGrades", "user_id", Store.uid(user));
        return grade == null ? answer(1, "暂无等级", null) : answer(0, "", grade);
    }

    /**
     * A page (10 a page, from 1) of the races, as the older race list reads them: the start day
     * (yyyy-MM-dd), seconds until sign-up opens (start_num) or closes (end_time), 0 once past;
     * status 2 once sign-up closed, event_status 2 once the race is over.
     */
    private static JsonObject events(Store s, Req r) {
        int page = Math.max(1, r.number("page", 1));
        JsonArray matches = s.list("matches");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(matches.size(), page * 10); i++) {
            JsonObject match = matches.get(i).getAsJsonObject();
            JsonObject e = new JsonObject();
            e.addProperty("id", Store.text(match, "id"));
            e.addProperty("name", Store.text(match, "name"));
            e.addProperty("index_img_url", Store.text(match, "pic"));
            long now = Store.now();
            long applyBegin = match.get("applyBeginTime").getAsLong();
            long applyEnd = match.get("applyEndTime").getAsLong();
            e.addProperty("event_start_time", java.time.Instant.ofEpochSecond(match.get("beginTime").getAsLong())
                    .atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate().toString());
            e.addProperty("start_num", String.valueOf(Math.max(0, applyBegin - now)));
            e.addProperty("end_time", String.valueOf(Math.max(0, applyEnd - now)));
            e.addProperty("status", now > applyEnd ? 2 : 1);
            e.addProperty("event_status", now > match.get("endTime").getAsLong() ? 2 : 1);
            e.addProperty("is_invtation", match.has("invitationCode") ? "1" : "0");
            list.add(e);
        }
        return answer(0, "", list);
    }

    /** old/event/page?id=: a plain page of the stored race (its name, place and dates), or null when there is none. */
    static byte[] eventPage(Store s, Req r) {
        JsonObject match = s.find("matches", "id", r.text("id"));
        if (match == null) {
            return null;
        }
        String name = Store.text(match, "name");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                + "</h1><p>" + Store.text(match, "city") + " " + Store.text(match, "location") + "</p><p>比赛日期："
                + day(match, "beginTime") + "</p><p>报名时间：" + day(match, "applyBeginTime") + " 至 " + day(match, "applyEndTime")
                + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String day(JsonObject match, String key) {
        return java.time.Instant.ofEpochSecond(match.get(key).getAsLong()).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate().toString();
    }

    private static JsonObject invitation(Store s, Req r) {
        JsonObject match = s.find("matches", "id", r.text("event_id"));
        if (match == null) {
            return answer(1, "赛事不存在", null);
        }
        return Store.text(match, "invitationCode").equals(r.text("code")) && !r.text("code").isEmpty()
                ? answer(0, "", null) : answer(1, "邀请码错误", null);
    }
}
