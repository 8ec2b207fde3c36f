// Stand-in for the app's backend server: the older ButterKnife screens' shoe catalogue and the user's shoes (add, wear, distance, retire).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The same rules as MalaEquipApi over "oldBrands", "oldEquips" and "oldUserEquips", answered as
 * the older screens read them: {code, msg, data}, code 0 on success.
 */
final class OldRecordsApi {

    private OldRecordsApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("old/brand/equips", r -> brandModels(s, r.text("brand_id")));
        server.get("old/brand/equip", r -> inKm(old(MalaEquipApi.model(s, r.text("equip_id")))));
        server.post("old/equip/add", r -> OldUiApi.withUser(s, r, u -> old(MalaEquipApi.add(s, u, r))));
        server.post("old/equip/set", r -> OldUiApi.withUser(s, r, u -> setShoe(s, u, r)));
        server.post("old/equip/wear", r -> OldUiApi.withUser(s, r, u -> old(MalaEquipApi.wear(s, u, r.text("id")))));
        server.get("old/medals", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "", owned(s.list("oldMedals"), u, false))));
        server.get("old/certificates", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "", owned(s.list("oldCertificates"), u, true))));
        server.post("old/user/update", r -> OldUiApi.withUser(s, r, u -> updateBody(u, r)));
        server.get("old/run/data", r -> OldUiApi.withUser(s, r, u -> runsByMonth(s, u)));
        server.get("old/run/delete", r -> OldUiApi.withUser(s, r, u -> deleteRun(s, u, r.text("id"))));
        server.get("old/certificate", r -> OldUiApi.withUser(s, r, u -> certificate(s, u, r.text("id"))));
        server.get("old/voice", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "", voice(u))));
        server.post("old/voice/update", r -> OldUiApi.withUser(s, r, u -> setVoice(u, r)));
        server.get("old/signin/detail", r -> OldUiApi.withUser(s, r, u -> signin(s, u, r.text("event_m_id"))));
    }

    /** A MalaEquipApi reply {status 1 | 0, message, data} as {code, msg, data}. */
    private static JsonObject old(JsonObject mala) {
        boolean ok = mala.get("status").getAsInt() == 1;
        return OldUiApi.answer(ok ? 0 : 1, ok ? "" : Store.text(mala, "message"), mala.get("data"));
    }

    /** Sets a shoe's distance run (used_life, in km as the shoe's screen takes it) or retires it; answers it in km. */
    private static JsonObject setShoe(Store s, JsonObject user, Req r) {
        return inKm(old(MalaEquipApi.set(s, user, MalaEquipApi.inMetres(r))));
    }

    /** An answer whose shoe or model gives its distances in km, as the shoe and model screens show them. */
    private static JsonObject inKm(JsonObject answer) {
        if (answer.get("data").isJsonObject()) {
            OldUiApi.inKm(answer.getAsJsonObject("data"));
        }
        return answer;
    }

    /** The models of a brand, or of every brand when none is named. */
    private static JsonObject brandModels(Store s, String brandId) {
        if (!brandId.isEmpty()) {
            return old(MalaEquipApi.models(s, brandId));
        }
        JsonArray all = new JsonArray();
        for (JsonElement brand : s.list("oldBrands")) {
            all.addAll(MalaEquipApi.models(s, Store.text(brand.getAsJsonObject(), "id")).getAsJsonArray("data"));
        }
        return OldUiApi.answer(0, "", all);
    }

    /**
     * The user's sign-up ("applications") for a race ("matches") as the older screens' Pay reads
     * it: the race, the entrant (pName and identCard, else the user's nickname), the race's day
     * and start time in Beijing time, and the price in yuan of its order (fen), else of its fees
     * ("expenses", fen).
     */
    static JsonObject signin(Store s, JsonObject user, String matchId) {
        JsonObject entry = null;
        for (JsonElement e : s.list("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.uid(user).equals(Store.text(a, "uid")) && matchId.equals(Store.text(a, "matchID"))) {
                entry = a;
            }
        }
        JsonObject match = s.find("matches", "id", matchId);
        if (entry == null || match == null) {
            return OldUiApi.answer(1, "报名不存在", null);
        }
        java.time.ZonedDateTime begin = java.time.Instant.ofEpochSecond(match.get("beginTime").getAsLong())
                .atZone(java.time.ZoneId.of("Asia/Shanghai"));
        JsonObject pay = new JsonObject();
        pay.addProperty("eventId", Integer.parseInt(matchId));
        pay.addProperty("eventName", Store.text(match, "name"));
        pay.addProperty("signUpId", Store.text(entry, "id"));
        pay.addProperty("name", entry.has("pName") ? Store.text(entry, "pName") : Store.text(Store.hero(user), "nickname"));
        pay.addProperty("userIdNumber", Store.text(entry, "identCard"));
        pay.addProperty("matchType", Store.text(entry, "name"));
        pay.addProperty("date", begin.toLocalDate().toString());
        pay.addProperty("time", begin.toLocalTime().toString());
        pay.addProperty("synopsis", Store.text(match, "location"));
        JsonObject order = entry.has("orderID") ? s.find("orders", "orderID", Store.text(entry, "orderID")) : null;
        long fen = 0;
        for (JsonElement fee : Store.arrayIn(entry.deepCopy(), "expenses")) {
            fen += fee.getAsJsonObject().get("fee").getAsLong();
        }
        pay.addProperty("price", new java.math.BigDecimal(order == null ? String.valueOf(fen) : Store.text(order, "amount"))
                .movePointLeft(2).stripTrailingZeros().toPlainString());
        return OldUiApi.answer(0, "", pay);
    }

    /** The user's voice prompts ("oldVoice"): until he sets them, on (switch 1) with the female voice (sex 1). */
    private static JsonObject voice(JsonObject user) {
        if (!user.has("oldVoice")) {
            JsonObject voice = new JsonObject();
            voice.addProperty("have_set", 0);
            voice.addProperty("switch", 1);
            voice.addProperty("sex", 1);
            return voice;
        }
        return user.getAsJsonObject("oldVoice");
    }

    /** Switch 1 (on) or 2 (off), sex 1 (female) or 2 (male); other values are refused. */
    private static JsonObject setVoice(JsonObject user, Req r) {
        String voiceSwitch = r.text("switch");
        String sex = r.text("sex");
        if (!voiceSwitch.matches("[12]") || !sex.matches("[12]")) {
            return OldUiApi.answer(1, "参数错误", null);
        }
        JsonObject voice = new JsonObject();
        voice.addProperty("have_set", 1);
        voice.addProperty("switch", Integer.parseInt(voiceSwitch));
        voice.addProperty("sex", Integer.parseInt(sex));
        user.add("oldVoice", voice);
        return OldUiApi.answer(0, "", voice);
    }

    /**
     * Medals or certificates with key 1 on those the user owns (his id in "owners"), 0 on the
     * others; onlyOwned leaves the others out.
     */
    private static JsonArray owned(JsonArray records, JsonObject user, boolean onlyOwned) {
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject().deepCopy();
            boolean owns = record.remove("owners").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(Store.uid(user)));
            if (owns || !onlyOwned) {
                record.addProperty("key", owns ? 1 : 0);
                out.add(record);
            }
        }
        return out;
    }

    /** One certificate the user owns. */
    private static JsonObject certificate(Store s, JsonObject user, String id) {
        for (JsonElement e : owned(s.list("oldCertificates"), user, true)) {
            if (id.equals(Store.text(e.getAsJsonObject(), "id"))) {
                return OldUiApi.answer(0, "", e);
            }
        }
        return OldUiApi.answer(1, "证书不存在", null);
    }

    /** Sex 1 or 2, height in metres (kept in cm), weight in kg; a value that is no number is refused. */
    private static JsonObject updateBody(JsonObject user, Req r) {
        JsonObject hero = Store.hero(user);
        try {
            long height = Math.round(Double.parseDouble(r.text("height")) * 100);
            long weight = Math.round(Double.parseDouble(r.text("weight")));
            if (!r.text("sex").matches("[12]")) {
                return OldUiApi.answer(1, "参数错误", null);
            }
            hero.addProperty("sex", Integer.parseInt(r.text("sex")));
            hero.addProperty("height", height);
            hero.addProperty("weight", weight);
        } catch (NumberFormatException e) {
            return OldUiApi.answer(1, "参数错误", null);
        }
        return OldUiApi.answer(0, "", OldUiApi.account(user));
    }

    /**
     * The user's runs ("runRecords"), newest first, by month of their start in Beijing time:
     * {total_distance, month_list: [{month yyyy-MM, month_total_distance, day_time_list: [{id,
     * distance (km), take_time (s), ran_start_time, day, time}]}]}.
     */
    static JsonObject runsByMonth(Store s, JsonObject user) {
        java.time.format.DateTimeFormatter start = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        JsonArray months = new JsonArray();
        JsonObject month = null;
        double total = 0;
        double monthTotal = 0;
        for (JsonObject run : s.newestFirst("runRecords", x -> Store.uid(user).equals(Store.text(x, "runnerID")))) {
            java.time.ZonedDateTime begin = java.time.Instant.ofEpochSecond(run.get("startTime").getAsLong())
                    .atZone(java.time.ZoneId.of("Asia/Shanghai"));
            double km = run.get("distance").getAsDouble() / 1000;
            String monthKey = begin.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM"));
            if (month == null || !monthKey.equals(Store.text(month, "month"))) {
                month = new JsonObject();
                month.addProperty("month", monthKey);
                month.add("day_time_list", new JsonArray());
                months.add(month);
                monthTotal = 0;
            }
            JsonObject day = new JsonObject();
            day.addProperty("id", Store.text(run, "id"));
            day.addProperty("distance", String.format(java.util.Locale.ROOT, "%.2f", km));
            day.addProperty("take_time", Store.text(run, "duration"));
            day.addProperty("ran_start_time", begin.format(start));
            day.addProperty("day", begin.getDayOfMonth() + "日");
            day.addProperty("time", begin.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")));
            month.getAsJsonArray("day_time_list").add(day);
            monthTotal += km;
            total += km;
            month.addProperty("month_total_distance", String.format(java.util.Locale.ROOT, "%.2f", monthTotal));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_distance", String.format(java.util.Locale.ROOT, "%.2f", total));
        data.add("month_list", months);
        return OldUiApi.answer(0, "", data);
    }

    /** Deletes one of the user's runs. */
    static JsonObject deleteRun(Store s, JsonObject user, String id) {
        JsonObject run = s.find("runRecords", "id", id);
        if (run == null || !Store.uid(user).equals(Store.text(run, "runnerID"))) {
            return OldUiApi.answer(1, "记录不存在", null);
        }
        s.list("runRecords").remove(run);
        return OldUiApi.answer(0, "", null);
    }
}
