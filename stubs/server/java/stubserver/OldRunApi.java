// Stand-in for the app's backend server: the older ButterKnife generation's run upload and runs by month (its runs' sync), training plan and online races (its run start).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
        server.get("old/run/detail", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "", detail(s, u, r.text("id"), "1".equals(r.text("best"))))));
        server.get("old/run/months", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "",
                OldRecordsApi.runsByMonth(s, u).getAsJsonObject("data").get("month_list"))));
    }

    /** The user's week plan ("oldTrainingPlans": open_training, the level; planCont, the plan), or an empty one without a plan. */
    static JsonObject plan(Store s, JsonObject user) {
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

    static JsonObject upload(Store s, JsonObject user, Req r) {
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
        run.addProperty("id", String.valueOf(s.newNumber()));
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

    /** Whether the old run shape carries the run: sent by the phone, or stored with a track of two points or more. */
    static boolean oldShape(JsonObject run) {
        return run.has("oldDetail") || run.has("track") && run.getAsJsonObject("track").has("trackpoints")
                && run.getAsJsonObject("track").getAsJsonArray("trackpoints").size() > 1;
    }

    /**
     * A run stored on the server (not sent by the phone) in the phone's shapes: its track points
     * ("track": lat/lon, altitudes, speeds in m/s), one node a lap ([km, seconds, altitude] and [lat,
     * lon, track points], at the track point as far along the track as the lap is along the run),
     * its steps (stepNum) and metres spread evenly over ten-second slots ([steps, metres]), and the
     * step rate and length they give.
     */
    private static JsonObject fromServerRun(JsonObject run) {
        JsonObject d = new JsonObject();
        JsonObject track = run.has("track") ? run.getAsJsonObject("track").deepCopy() : new JsonObject();
        JsonArray points = Store.arrayIn(track, "trackpoints");
        double metres = run.get("distance").getAsDouble();
        long seconds = run.get("duration").getAsLong();
        if (points.size() > 1) {
            JsonArray positions = new JsonArray();
            JsonArray altitudes = new JsonArray();
            JsonArray speeds = new JsonArray();
            double maxSpeed = 0;
            for (JsonElement e : points) {
                JsonObject p = e.getAsJsonObject();
                JsonObject position = new JsonObject();
                position.add("lat", p.get("latitude"));
                position.add("lon", p.get("longitude"));
                positions.add(position);
                altitudes.add(p.get("altitude"));
                speeds.add(p.get("speed"));
                maxSpeed = Math.max(maxSpeed, p.get("speed").getAsDouble());
            }
            JsonArray nodes = new JsonArray();
            JsonArray attach = new JsonArray();
            double lapsMetres = 0;
            int last = 0;
            for (JsonElement e : Store.arrayIn(Store.objectIn(track, "lapinfo"), "lap_detail")) {
                JsonObject lap = e.getAsJsonObject();
                lapsMetres += lap.get("distance").getAsDouble();
                int at = (int) Math.min(points.size() - 1, Math.ceil(lapsMetres / metres * (points.size() - 1)));
                JsonObject p = points.get(at).getAsJsonObject();
                nodes.add(row(lap.get("lap_no"), lap.get("duration"), p.get("altitude")));
                attach.add(row(p.get("latitude"), p.get("longitude"), new JsonPrimitive(at - last)));
                last = at;
            }
            d.addProperty("track", positions.toString());
            d.addProperty("altitude", altitudes.toString());
            d.addProperty("speed_str", speeds.toString());
            d.addProperty("node", nodes.toString());
            d.addProperty("nodeattach", attach.toString());
            d.addProperty("max_speed", String.valueOf(maxSpeed));
        }
        long steps = run.has("stepNum") ? run.get("stepNum").getAsLong() : 0;
        long slots = seconds / 10;
        if (steps > 0 && slots > 0) {
            JsonArray content = new JsonArray();
            long maxRate = 0;
            long minute = 0;
            for (long i = 0; i < slots; i++) {
                long slotSteps = Math.round((double) steps * (i + 1) / slots) - Math.round((double) steps * i / slots);
                content.add(row(new JsonPrimitive(slotSteps),
                        new JsonPrimitive(Math.round(metres * (i + 1) / slots) - Math.round(metres * i / slots))));
                minute = i % 6 == 0 ? slotSteps : minute + slotSteps;
                maxRate = i % 6 == 5 ? Math.max(maxRate, minute) : maxRate;
            }
            d.addProperty("step_content", content.toString());
            d.addProperty("avr_step_rate", String.valueOf(Math.round(steps * 60.0 / seconds)));
            d.addProperty("max_step_rate", String.valueOf(maxRate));
            d.addProperty("avr_step_len", String.format(java.util.Locale.ROOT, "%.2f", metres / steps));
        }
        return d;
    }

    private static JsonArray row(JsonElement... values) {
        JsonArray row = new JsonArray();
        for (JsonElement value : values) {
            row.add(value);
        }
        return row;
    }

    /** The run's fields the phone sends that only its detail shows. */
    private static final String[] DETAIL_FIELDS = {"track", "speed_str", "step_content", "node", "node_attach", "altitude",
            "max_speed", "min_speed", "average_speed", "altitude_up", "altitude_down", "rest_total_time", "avr_step_rate",
            "max_step_rate", "avr_step_len"};

    /**
     * One of the user's runs in full (distance in metres, start as Beijing time): by its id, else the longest
     * (best=1), else the latest; an empty list when there is none.
     */
    static JsonArray detail(Store s, JsonObject user, String id, boolean best) {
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
        JsonObject d = found.has("oldDetail") ? found.getAsJsonObject("oldDetail").deepCopy() : fromServerRun(found);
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
