// Stand-in for the app's backend server: the older ButterKnife generation's run upload and runs by month (its runs' sync), training plan and online races (its run start).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A run sent from the phone becomes one of the user's "runRecords" (start in Beijing time, distance
 * in km, take time in seconds), answered with its new id; the months list is the old run data's.
 */
final class OldRunApi {

    private OldRunApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("old/run/upload", r -> OldUiApi.withUser(s, r, u -> upload(s, u, r)));
        server.get("old/training/plan", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "", plan(s, u))));
        server.get("old/online/events", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "", onlineEvents(s, u))));
        server.get("old/run/months", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "",
                OldRecordsApi.runsByMonth(s, u).getAsJsonObject("data").get("month_list"))));
    }

    /** The user's week plan ("oldTrainingPlans": level, plan_cont), or an empty one without a plan. */
    private static JsonObject plan(Store s, JsonObject user) {
        JsonObject plan = s.find("oldTrainingPlans", "user_id", Store.uid(user));
        return plan == null ? new JsonObject() : plan;
    }

    /** The online races ("oldOnlineEvents"), is_sign 1 on those the user signed up for ("signed": user ids). */
    private static JsonArray onlineEvents(Store s, JsonObject user) {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : s.list("oldOnlineEvents")) {
            JsonObject event = e.getAsJsonObject().deepCopy();
            boolean signed = Store.arrayIn(event, "signed").contains(new com.google.gson.JsonPrimitive(Store.uid(user)));
            event.remove("signed");
            event.addProperty("is_sign", signed ? 1 : 0);
            out.add(event);
        }
        return out;
    }

    private static JsonObject upload(Store s, JsonObject user, Req r) {
        java.time.LocalDateTime start;
        double km;
        long seconds;
        try {
            start = java.time.LocalDateTime.parse(r.text("ran_start_time"),
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            km = Double.parseDouble(r.text("distance"));
            seconds = Long.parseLong(r.text("take_time"));
        } catch (RuntimeException e) {
            return OldUiApi.answer(1, "跑步数据不完整", null);
        }
        long begin = start.atZone(java.time.ZoneId.of("Asia/Shanghai")).toEpochSecond();
        JsonObject run = new JsonObject();
        run.addProperty("id", s.newId());
        run.addProperty("runnerID", Store.uid(user));
        run.addProperty("distance", km * 1000);
        run.addProperty("duration", seconds);
        run.addProperty("startTime", begin);
        run.addProperty("endTime", begin + seconds);
        s.list("runRecords").add(run);
        JsonArray ids = new JsonArray();
        ids.add(Store.text(run, "id"));
        return OldUiApi.answer(0, "", ids);
    }
}
