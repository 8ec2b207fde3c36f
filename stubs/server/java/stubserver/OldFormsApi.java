// Stand-in for the app's backend server: the older ButterKnife screens' personal information form (the user's saved fields) and profile (birthday, height, weight, avatar).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
    private static JsonObject savePersonalInfo(Store s, JsonObject user, String data) {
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
            Long height = r.text("height").isEmpty() ? null : Math.round(Double.parseDouble(r.text("height")) * 100);
            Double weight = r.text("weight").isEmpty() ? null : Double.parseDouble(r.text("weight"));
            if (!birthday.isEmpty()) {
                hero.addProperty("birthday", birthday);
            }
            if (height != null) {
                hero.addProperty("height", height);
            }
            if (weight != null) {
                hero.addProperty("weight", weight);
            }
        } catch (RuntimeException e) {
            return OldUiApi.answer(1, "参数错误", null);
        }
        return OldUiApi.answer(0, "", OldUiApi.account(user));
    }

    /** Only the avatar ("icon") has a default: none. */
    private static JsonObject resetField(JsonObject user, String field) {
        if (!"icon".equals(field)) {
            return OldUiApi.answer(1, "参数错误", null);
        }
        Store.hero(user).addProperty("headImg", "");
        return OldUiApi.answer(0, "", OldUiApi.account(user));
    }
}
