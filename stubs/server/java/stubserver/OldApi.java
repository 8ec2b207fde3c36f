// Stand-in for the app's backend server: the older screens' results and pick-up slip queries, result detail and a slip's page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * "oldResults" and "oldCollarSingles" hold a race's runners {id, event_m_id, user_id, name (the
 * race), username, card_id, match_type, num, sex, ...}; a runner finds his own by name and ID card
 * or passport number. Answers are {code, msg, data}, code 0 on success.
 */
final class OldApi {

    private OldApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("old/results", r -> query(s.list("oldResults"), r));
        server.get("old/collarSingles", r -> query(s.list("oldCollarSingles"), r));
        server.get("old/result/detail", r -> detail(s.list("oldResults"), r));
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", data);
        return out;
    }

    private static JsonElement query(JsonArray runners, Req r) {
        String username = r.text("username").trim();
        String cardId = r.text("card_id").trim();
        if (username.isEmpty()) {
            return answer(1, "请输入姓名", null);
        }
        if (cardId.isEmpty()) {
            return answer(1, "请输入证件号码", null);
        }
        JsonArray found = new JsonArray();
        for (JsonElement runner : runners) {
            JsonObject record = runner.getAsJsonObject();
            if (username.equals(Store.text(record, "username")) && cardId.equalsIgnoreCase(Store.text(record, "card_id"))) {
                JsonObject row = record.deepCopy();
                row.remove("card_id");
                found.add(row);
            }
        }
        return answer(0, "", found);
    }

    /** old/collarSingle/page?event_m_id=&user_id=: a plain page of that runner's stored pick-up slip, or null when there is none. */
    static byte[] collarSinglePage(Store s, Req r) {
        for (JsonElement e : s.list("oldCollarSingles")) {
            JsonObject slip = e.getAsJsonObject();
            if (r.text("event_m_id").equals(Store.text(slip, "event_m_id")) && r.text("user_id").equals(Store.text(slip, "user_id"))) {
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>领物单</title></head><body><h1>" + Store.text(slip, "name")
                        + "</h1><p>姓名：" + Store.text(slip, "username") + "</p><p>项目：" + Store.text(slip, "match_type") + "</p><p>参赛号："
                        + Store.text(slip, "num") + "</p><p>性别：" + Store.text(slip, "sex") + "</p></body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JsonElement detail(JsonArray results, Req r) {
        JsonObject record = Store.findIn(results, "id", r.text("id"));
        if (record == null) {
            return answer(1, "成绩不存在", null);
        }
        JsonObject detail = record.deepCopy();
        detail.remove("card_id");
        detail.add("event_name", detail.remove("name"));
        detail.add("event_type", detail.remove("match_type"));
        detail.add("player_num", detail.remove("num"));
        return answer(0, "", detail);
    }
}
