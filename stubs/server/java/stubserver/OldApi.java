// Stand-in for the app's backend server: the older screens' results and pick-up slip queries and result detail.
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
