// Stand-in for the app's backend server: the oldest generation's mala/ run calls (training plan, run upload, a city's air reading, the shoe worn, medal rules).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The training plan is the user's "oldTrainingPlans" entry and a run upload is a "runRecords" run, each
 * through the ui/ generation's step (OldRunApi); the shoe worn is MalaEquipApi's. The air reading is
 * "oldAirReadings" {city_code (AMap's city code), pm}. Medal rules are "oldMedals" with type 1 (by
 * distance) and min_distance/max_distance in metres; an uploaded run within a rule earns the medal for
 * a user who has not got it (its "owners").
 */
final class MalaRunApi {

    private MalaRunApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("mala/run_trainingPlan", r -> MalaApi.withCaller(s, r, u -> plan(s, u)));
        server.post("mala/run_addRunRecord", r -> MalaApi.withCaller(s, r, u -> upload(s, u, r)));
        server.post("mala/run_getPmByCity", r -> air(s, r));
        server.post("mala/equip_equipUseStatus", r -> MalaApi.withCaller(s, r, u -> MalaEquipApi.wear(s, u, r.text("user_equip_id"))));
        server.post("mala/medal_getOneRanMedalRule", r -> MalaApi.withCaller(s, r, u -> MalaApi.ok(rules(s))));
    }

    private static JsonObject plan(Store s, JsonObject user) {
        JsonObject plan = OldRunApi.plan(s, user);
        return plan.has("planCont") ? MalaApi.ok(plan) : MalaApi.fail("暂无训练计划");
    }

    /** The run as sent (distance in metres, which the ui/ upload takes in km); answers the medals it earned. */
    private static JsonObject upload(Store s, JsonObject user, Req r) {
        double metres;
        try {
            metres = Double.parseDouble(r.text("distance"));
        } catch (NumberFormatException e) {
            return MalaApi.fail("跑步数据不完整");
        }
        r.params.put("distance", String.valueOf(metres / 1000));
        JsonObject stored = OldRunApi.upload(s, user, r);
        if (stored.get("code").getAsInt() != 0) {
            return MalaApi.fail(Store.text(stored, "msg"));
        }
        JsonArray earned = new JsonArray();
        for (JsonElement e : s.list("oldMedals")) {
            JsonObject medal = e.getAsJsonObject();
            JsonArray owners = Store.arrayIn(medal, "owners");
            JsonPrimitive uid = new JsonPrimitive(Store.uid(user));
            if (medal.has("min_distance") && !owners.contains(uid) && metres >= medal.get("min_distance").getAsDouble()
                    && metres <= medal.get("max_distance").getAsDouble()) {
                owners.add(uid);
                earned.add(rule(medal));
            }
        }
        return MalaApi.ok(earned);
    }

    private static JsonObject air(Store s, Req r) {
        if (!MalaApi.signed(r)) {
            return MalaApi.fail("签名错误");
        }
        JsonObject reading = s.find("oldAirReadings", "city_code", r.text("city_code"));
        return reading == null ? MalaApi.fail("暂无该城市的空气数据") : MalaApi.ok(reading);
    }

    private static JsonArray rules(Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("oldMedals")) {
            if (e.getAsJsonObject().has("min_distance")) {
                out.add(rule(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** A medal as the old run screens read it {id, name, text, img, type, min_distance, max_distance}. */
    private static JsonObject rule(JsonObject medal) {
        JsonObject m = new JsonObject();
        m.addProperty("id", Store.text(medal, "id"));
        m.addProperty("name", Store.text(medal, "name"));
        m.addProperty("text", Store.text(medal, "text"));
        m.addProperty("img", Store.text(medal, "medal_photo_url"));
        m.addProperty("type", Store.text(medal, "type"));
        m.addProperty("min_distance", Store.text(medal, "min_distance"));
        m.addProperty("max_distance", Store.text(medal, "max_distance"));
        return m;
    }
}
