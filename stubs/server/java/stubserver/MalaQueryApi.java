// Stand-in for the app's backend server: the oldest generation's mala/ queries (results, pick-up slips, the user's results, races, certificates, run totals).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answers as MalaApi does ({status, message, data}); a query that finds nothing answers status 2.
 * Results and pick-up slips are the data file's "oldResults" and "oldCollarSingles"; a runner finds
 * his by name or ID number (either may be left out, not both).
 */
final class MalaQueryApi {

    private MalaQueryApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("mala/event_queryResults", r -> query(s.list("oldResults"), r));
        server.post("mala/event_collarSingle", r -> query(s.list("oldCollarSingles"), r));
        server.post("mala/event_resultDetail", r -> resultDetail(s, r));
        server.post("mala/event_collarSingleDetail", r -> collarSingleDetail(s, r));
        server.post("mala/my_results", r -> myResults(s, r));
        server.post("mala/my_race", r -> myRaces(s, r));
        server.post("mala/user_getUserCertificateList", r -> certificates(s, r));
        server.post("mala/user_getUserCertificateDtl", r -> certificate(s, r));
        server.post("mala/run_totalMileage", r -> totalMileage(s, r));
    }

    private static JsonObject none(String message) {
        JsonObject reply = MalaApi.fail(message);
        reply.addProperty("status", 2);
        return reply;
    }

    private static JsonObject query(JsonArray runners, Req r) {
        if (!MalaApi.signed(r)) {
            return MalaApi.fail("签名错误");
        }
        String name = r.text("user_name").trim();
        String number = r.text("card_num_id").trim();
        if (name.isEmpty() && number.isEmpty()) {
            return MalaApi.fail("请输入姓名或证件号码");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : runners) {
            JsonObject record = e.getAsJsonObject();
            if ((name.isEmpty() || name.equals(Store.text(record, "username")))
                    && (number.isEmpty() || number.equalsIgnoreCase(Store.text(record, "card_id")))) {
                found.add(shown(record));
            }
        }
        return found.size() == 0 ? none("没有查到相关记录") : MalaApi.ok(found);
    }

    /** A runner's record without his ID number, has_card as the old screens read it. */
    private static JsonObject shown(JsonObject record) {
        JsonObject row = record.deepCopy();
        row.remove("card_id");
        row.add("has_card", row.remove("have_card"));
        return row;
    }

    /** A result as the result detail reads it. */
    private static JsonObject detail(JsonObject record) {
        JsonObject d = shown(record);
        d.add("event_name", d.remove("name"));
        d.add("event_type", d.remove("match_type"));
        d.add("player_num", d.remove("num"));
        return d;
    }

    private static JsonObject resultDetail(Store s, Req r) {
        if (!MalaApi.signed(r)) {
            return MalaApi.fail("签名错误");
        }
        JsonObject record = Store.findIn(s.list("oldResults"), "id", r.text("id"));
        return record == null ? MalaApi.fail("成绩不存在") : MalaApi.ok(detail(record));
    }

    private static JsonObject collarSingleDetail(Store s, Req r) {
        if (!MalaApi.signed(r)) {
            return MalaApi.fail("签名错误");
        }
        for (JsonElement e : s.list("oldCollarSingles")) {
            JsonObject slip = e.getAsJsonObject();
            if (r.text("event_m_id").equals(Store.text(slip, "event_m_id")) && r.text("user_id").equals(Store.text(slip, "user_id"))) {
                JsonObject d = new JsonObject();
                d.addProperty("event_name", Store.text(slip, "name"));
                d.addProperty("data", Store.text(slip, "date"));
                d.addProperty("time", Store.text(slip, "time"));
                d.addProperty("address", Store.text(slip, "address"));
                d.add("route", new JsonArray());
                return MalaApi.ok(d);
            }
        }
        return MalaApi.fail("领物单不存在");
    }

    private static JsonObject myResults(Store s, Req r) {
        if (!MalaApi.signed(r)) {
            return MalaApi.fail("签名错误");
        }
        JsonArray mine = new JsonArray();
        for (JsonElement e : s.list("oldResults")) {
            if (r.text("user_id").equals(Store.text(e.getAsJsonObject(), "user_id"))) {
                mine.add(detail(e.getAsJsonObject()));
            }
        }
        return mine.size() == 0 ? none("暂无成绩") : MalaApi.ok(mine);
    }

    /**
     * The caller's entries (cancelled ones left out), each with its match and fee, as the old race
     * list reads them: status 2 (已报名) with down_status 3 (立即支付) while unpaid; once paid, status
     * 6 (报名成功) with 7 (查看领物单) when his pick-up slip is stored, and after the race status 8
     * (赛事已结束) with 8 (查看成绩) when his result is stored; 0 offers nothing.
     */
    private static JsonObject myRaces(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        JsonArray races = new JsonArray();
        for (JsonObject entry : s.newestFirst("applications", a -> Store.uid(user).equals(Store.text(a, "uid"))
                && !"cancelled".equals(Store.text(a, "status")))) {
            JsonObject match = s.find("matches", "id", Store.text(entry, "matchID"));
            JsonObject race = new JsonObject();
            race.addProperty("event_m_id", Store.text(entry, "matchID"));
            race.addProperty("name", match == null ? "" : Store.text(match, "name"));
            race.addProperty("event_type", Store.text(entry, "name"));
            race.addProperty("start_time", match == null ? "" : MalaApi.date(match.get("beginTime").getAsLong()));
            race.addProperty("img_url", match == null ? "" : Store.text(match, "pic"));
            JsonObject pay = OldRecordsApi.signin(s, user, Store.text(entry, "matchID")).getAsJsonObject("data");
            race.addProperty("price", pay == null ? "" : Store.text(pay, "price"));
            boolean ended = match != null && match.get("endTime").getAsLong() < Store.now();
            boolean unpaid = "unpaid".equals(Store.text(entry, "status"));
            race.addProperty("status", unpaid ? "2" : ended ? "8" : "6");
            race.addProperty("event_status", match == null ? "" : Store.text(match, "matchStatus"));
            race.addProperty("down_status", unpaid ? "3" : !stored(s, ended ? "oldResults" : "oldCollarSingles", user, entry) ? "0" : ended ? "8" : "7");
            races.add(race);
        }
        return races.size() == 0 ? none("暂无赛事") : MalaApi.ok(races);
    }

    /** Whether the list holds the user's record (a result or pick-up slip) of the entry's match. */
    private static boolean stored(Store s, String list, JsonObject user, JsonObject entry) {
        for (JsonElement e : s.list(list)) {
            JsonObject record = e.getAsJsonObject();
            if (Store.uid(user).equals(Store.text(record, "user_id")) && Store.text(entry, "matchID").equals(Store.text(record, "event_m_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The caller's certificates {id, name, description, user_cer_img, user_cer_thumbnail}. */
    private static JsonObject certificates(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.arrayIn(user, "certificates")) {
            list.add(shownCertificate(e.getAsJsonObject()));
        }
        return MalaApi.ok(list);
    }

    private static JsonObject shownCertificate(JsonObject cert) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Store.text(cert, "id"));
        c.addProperty("name", Store.text(cert, "matchName"));
        c.addProperty("description", Store.text(cert, "pName") + " " + Store.text(cert, "scoreTime"));
        c.addProperty("user_cer_img", Store.text(cert, "certificate"));
        c.addProperty("user_cer_thumbnail", Store.text(cert, "certificate"));
        return c;
    }

    /** One of the caller's certificates (certificate_id), as the list shows it. */
    private static JsonObject certificate(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        JsonObject cert = Store.findIn(Store.arrayIn(user, "certificates"), "id", r.text("certificate_id"));
        return cert == null ? MalaApi.fail("证书不存在") : MalaApi.ok(shownCertificate(cert));
    }

    /** The caller's run totals from the stored run records: metres, seconds, the longest run. */
    private static JsonObject totalMileage(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        double total = 0;
        double longest = 0;
        long seconds = 0;
        for (JsonElement e : s.list("runRecords")) {
            JsonObject run = e.getAsJsonObject();
            if (Store.uid(user).equals(Store.text(run, "runnerID"))) {
                double metres = run.get("distance").getAsDouble();
                total += metres;
                longest = Math.max(longest, metres);
                seconds += run.get("duration").getAsLong();
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_distance", String.format(java.util.Locale.ROOT, "%.0f", total));
        d.addProperty("total_take_time", String.valueOf(seconds));
        d.addProperty("longest_distance", String.format(java.util.Locale.ROOT, "%.0f", longest));
        d.addProperty("pb", "");
        return MalaApi.ok(d);
    }
}
