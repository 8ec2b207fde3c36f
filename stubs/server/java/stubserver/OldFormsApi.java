// Stand-in for the app's backend server: the older ButterKnife screens' personal information form (the user's saved fields) profile (birthday, height, weight, avatar) and race entry forms ("oldSignupForms", the user's entries "oldSignupEntries"; an entry for a stored race is also his registration).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * The user's personal information over "oldPersonalInfo" (uid, field_alias, field_content),
 * answered as the older screens read it: {code, msg, data}, code 0 on success.
 */
final class OldFormsApi {

    private OldFormsApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("old/personal/info", r -> OldUiApi.withUser(s, r, u -> OldUiApi.answer(0, "", personalInfo(s, u))));
        server.post("old/personal/info/save", r -> OldUiApi.withUser(s, r, u -> savePersonalInfo(s, u, r.text("data"))));
        server.post("old/profile/update", r -> OldUiApi.withUser(s, r, u -> updateProfile(u, r)));
        server.post("old/profile/reset", r -> OldUiApi.withUser(s, r, u -> resetField(u, r.text("field"))));
        server.get("old/signup/form", r -> OldUiApi.withUser(s, r, u -> signupForm(s, u, r.text("event_id"))));
        server.post("old/signup/submit", r -> OldUiApi.withUser(s, r, u -> signUp(s, u, null, r.text("match_id"), r.text("info"))));
        server.post("old/signup/modify", r -> OldUiApi.withUser(s, r, u -> signUp(s, u, r.text("signup_match_id"), r.text("match_id"), r.text("info"))));
    }

    /** The user's fields, without the uid. */
    private static JsonArray personalInfo(Store s, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("oldPersonalInfo")) {
            JsonObject field = e.getAsJsonObject();
            if (Store.uid(user).equals(Store.text(field, "uid"))) {
                JsonObject shown = field.deepCopy();
                shown.remove("uid");
                out.add(shown);
            }
        }
        return out;
    }

    /** data is one JSON object of aliases to contents; it replaces all the user's fields. */
    static JsonObject savePersonalInfo(Store s, JsonObject user, String data) {
        JsonObject fields;
        try {
            fields = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            return OldUiApi.answer(1, "参数错误", null);
        }
        JsonArray all = s.list("oldPersonalInfo");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Store.uid(user).equals(Store.text(all.get(i).getAsJsonObject(), "uid"))) {
                all.remove(i);
            }
        }
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            JsonObject field = new JsonObject();
            field.addProperty("uid", Store.uid(user));
            field.addProperty("field_alias", entry.getKey());
            field.addProperty("field_content", entry.getValue().getAsString());
            all.add(field);
        }
        return OldUiApi.answer(0, "", null);
    }

    /**
     * The profile's birthday (yyyy-MM-dd), height (metres, kept in cm) and weight (kg), each when
     * given; a value of the wrong form refuses the whole change.
     */
    private static JsonObject updateProfile(JsonObject user, Req r) {
        JsonObject hero = Store.hero(user);
        String birthday = r.text("birthday");
        try {
            if (!birthday.isEmpty()) {
                java.time.LocalDate.parse(birthday);
            }
            setBody(hero, birthday.isEmpty() ? null : new JsonPrimitive(birthday), r);
        } catch (RuntimeException e) {
            return OldUiApi.answer(1, "参数错误", null);
        }
        return OldUiApi.answer(0, "", OldUiApi.account(user));
    }

    /**
     * Keeps the birthday when there is one, and the height (metres, kept in cm) and weight (kg) when
     * given; a height or weight of the wrong form throws before anything is kept.
     */
    static void setBody(JsonObject hero, JsonPrimitive birthday, Req r) {
        Long height = r.text("height").isEmpty() ? null : Math.round(Double.parseDouble(r.text("height")) * 100);
        Double weight = r.text("weight").isEmpty() ? null : Double.parseDouble(r.text("weight"));
        if (birthday != null) {
            hero.add("birthday", birthday);
        }
        if (height != null) {
            hero.addProperty("height", height);
        }
        if (weight != null) {
            hero.addProperty("weight", weight);
        }
    }

    /** Only the avatar ("icon") has a default: none. */
    static JsonObject resetField(JsonObject user, String field) {
        if (!"icon".equals(field)) {
            return OldUiApi.answer(1, "参数错误", null);
        }
        Store.hero(user).addProperty("headImg", "");
        return OldUiApi.answer(0, "", OldUiApi.account(user));
    }

    /** The race's form whose match types hold matchId, or null. */
    static JsonObject formOfMatch(Store s, String matchId) {
        for (JsonElement e : s.list("oldSignupForms")) {
            for (JsonElement type : e.getAsJsonObject().getAsJsonArray("event_match_type")) {
                if (matchId.equals(Store.text(type.getAsJsonObject(), "match_id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The user's entry for the race, or null. */
    private static JsonObject entry(Store s, JsonObject user, String eventId) {
        for (JsonElement e : s.list("oldSignupEntries")) {
            JsonObject entry = e.getAsJsonObject();
            if (Store.uid(user).equals(Store.text(entry, "uid")) && eventId.equals(Store.text(entry, "event_id"))) {
                return entry;
            }
        }
        return null;
    }

    /** The race's form, each field's field_cache_content the user's entry for it (if any). */
    static JsonObject signupForm(Store s, JsonObject user, String eventId) {
        JsonObject form = Store.findIn(s.list("oldSignupForms"), "event_id", eventId);
        if (form == null) {
            return OldUiApi.answer(1, "赛事不存在", null);
        }
        JsonObject shown = form.deepCopy();
        JsonObject entry = entry(s, user, eventId);
        for (JsonElement group : shown.getAsJsonArray("fields")) {
            for (JsonElement f : group.getAsJsonArray()) {
                JsonObject field = f.getAsJsonObject();
                String alias = Store.text(field, "field_alias");
                if (entry != null && entry.getAsJsonObject("info").has(alias)) {
                    field.addProperty("field_cache_content", Store.text(entry.getAsJsonObject("info"), alias));
                }
            }
        }
        return OldUiApi.answer(0, "", shown);
    }

    /**
     * Signs the user up for the match type (or, with signupMatchId, changes his entry for that
     * match's race). next_step 2 (pay) when the match type costs something, else 1.
     */
    static JsonObject signUp(Store s, JsonObject user, String signupMatchId, String matchId, String info) {
        JsonObject form = formOfMatch(s, matchId);
        JsonObject values;
        try {
            values = JsonParser.parseString(info).getAsJsonObject();
        } catch (RuntimeException e) {
            return OldUiApi.answer(1, "参数错误", null);
        }
        if (form == null) {
            return OldUiApi.answer(1, "赛事项目不存在", null);
        }
        String eventId = Store.text(form, "event_id");
        JsonObject entry = entry(s, user, eventId);
        if (signupMatchId != null && (entry == null || formOfMatch(s, signupMatchId) != form)) {
            return OldUiApi.answer(1, "报名不存在", null);
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("uid", Store.uid(user));
            entry.addProperty("event_id", eventId);
            s.list("oldSignupEntries").add(entry);
        }
        entry.addProperty("match_id", matchId);
        entry.add("info", values);
        double price = 0;
        String typeName = "";
        for (JsonElement type : form.getAsJsonArray("event_match_type")) {
            if (matchId.equals(Store.text(type.getAsJsonObject(), "match_id"))) {
                price = Double.parseDouble(Store.text(type.getAsJsonObject(), "price_in"));
                typeName = Store.text(type.getAsJsonObject(), "match_name");
            }
        }
        if (s.find("matches", "id", eventId) != null) {
            keepApplication(s, user, eventId, typeName, price, values);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("next_step", price > 0 ? 2 : 1);
        return OldUiApi.answer(0, "", answer);
    }

    /** The user's registration for the race that is not cancelled, the latest first; null when none. */
    static JsonObject openApplication(Store s, JsonObject user, String matchId) {
        java.util.List<JsonObject> open = s.newestFirst("applications", a -> Store.uid(user).equals(Store.text(a, "uid"))
                && matchId.equals(Store.text(a, "matchID")) && !"cancelled".equals(Store.text(a, "status")));
        return open.isEmpty() ? null : open.get(0);
    }

    /**
     * A race's entry is also the user's registration ("applications", as the match centre, the
     * older sign-up list and pay read it): his open one for the race, else a new one, unpaid while
     * the match type costs something; entrant and ID number (kept masked) from the form.
     */
    private static void keepApplication(Store s, JsonObject user, String matchId, String typeName, double price, JsonObject values) {
        JsonObject application = openApplication(s, user, matchId);
        if (application == null) {
            application = new JsonObject();
            application.addProperty("id", s.newId());
            application.addProperty("uid", Store.uid(user));
            application.addProperty("matchID", matchId);
            application.addProperty("status", price > 0 ? "unpaid" : "paid");
            application.addProperty("createtime", java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Shanghai"))
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            s.list("applications").add(application);
        }
        String id = values.has("id_card_num") ? values.get("id_card_num").getAsString() : "";
        application.addProperty("name", typeName);
        application.addProperty("pName", values.has("name") ? values.get("name").getAsString() : "");
        application.addProperty("identCard", id.length() > 6 ? id.substring(0, 3) + "*".repeat(id.length() - 6) + id.substring(id.length() - 3) : id);
        JsonObject fee = new JsonObject();
        fee.addProperty("fee", Math.round(price * 100));
        JsonArray expenses = new JsonArray();
        expenses.add(fee);
        application.add("expenses", expenses);
    }
}
