// Stand-in for the app's backend server: the older ButterKnife generation's run upload and runs by month (its runs' sync), training plan and online races (its run start).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A run sent from the phone becomes one of the user's "runRecords" (start in Beijing time, distance
 * in km, take time in seconds), answered with its new id, and keeps the run's detail as sent (track, speeds,
 * steps, sections, altitudes) for the run detail; the months list is the old run data's.
 */
final class OldRunApi {

    private OldRunApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("old/run/upload", r -> OldUiApi.withUser(s, r, u -> upload(s, u, r)));
        server.get("old/training/plan", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "", plan(s, u))));
        server.get("old/online/events", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "", onlineEvents(s, u))));
        server.get("old/run/detail", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "", detail(s, u, r))));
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
        JsonObject detail = new JsonObject();
        for (String field : DETAIL_FIELDS) {
            String value = r.text(field);
            if (value != null && !value.isEmpty()) {
                detail.addProperty(field.equals("node_attach") ? "nodeattach" : field, value);
            }
        }
        run.add("oldDetail", detail);
        s.list("runRecords").add(run);
        JsonArray ids = new JsonArray();
        ids.add(Store.text(run, "id"));
        return OldUiApi.answer(0, "", ids);
    }

    /** The run's fields the phone sends that only its detail shows. */
    private static final String[] DETAIL_FIELDS = {"track", "speed_str", "step_content", "node", "node_attach", "altitude",
            "max_speed", "min_speed", "average_speed", "altitude_up", "altitude_down", "rest_total_time", "avr_step_rate",
            "max_step_rate", "avr_step_len"};

    /**
     * One of the user's runs in full (distance in metres, start as Beijing time): by its id, else the longest
     * (best=1), else the latest; an empty list when there is none.
     */
    private static JsonArray detail(Store s, JsonObject user, Req r) {
        String id = r.text("id");
        boolean best = "1".equals(r.text("best"));
        JsonObject found = null;
        for (JsonObject run : s.newestFirst("runRecords", x -> Store.uid(user).equals(Store.text(x, "runnerID")))) {
            if (!id.isEmpty() ? id.equals(Store.text(run, "id"))
                    : found == null || best && run.get("distance").getAsDouble() > found.get("distance").getAsDouble()) {
                found = run;
            }
        }
        JsonArray out = new JsonArray();
        if (found == null) {
            return out;
        }
        java.time.format.DateTimeFormatter time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .withZone(java.time.ZoneId.of("Asia/Shanghai"));
        JsonObject d = found.has("oldDetail") ? found.getAsJsonObject("oldDetail").deepCopy() : new JsonObject();
        d.addProperty("id", Store.text(found, "id"));
        d.addProperty("user_id", Store.uid(user));
        d.addProperty("ran_start_time", time.format(java.time.Instant.ofEpochSecond(found.get("startTime").getAsLong())));
        d.addProperty("ran_end_time", time.format(java.time.Instant.ofEpochSecond(found.get("endTime").getAsLong())));
        d.addProperty("take_time", Store.text(found, "duration"));
        d.addProperty("distance", String.valueOf(Math.round(found.get("distance").getAsDouble())));
        out.add(d);
        return out;
    }
}
