// Stand-in for the app's backend server: the oldest generation's mala/ running-shoe cabinet (brands, models, the user's shoes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * "oldBrands" {id, name, display, icon}, "oldEquips" the shoe models {equip_id, brand_id, equip_name,
 * equip_brand_type, equip_img, equipped_img, equip_life (metres), equip_abstract}, "oldUserEquips" a
 * user's shoes {id, user_id, equip_id, use_status ("1" in use), equip_used_life (metres),
 * has_retired ("2" retired), add_type ("1" a model, "2" typed in by the user)}. All calls carry the
 * login token (MalaApi.caller). The mala/ answers give equip_life in km and take used_life in km, as
 * this generation's shoe screens read and send them; the distance run stays in metres.
 */
final class MalaEquipApi {

    private MalaEquipApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("mala/my_equipBrandList", r -> withUser(s, r, u -> MalaApi.ok(s.list("oldBrands"))));
        server.post("mala/my_brandEquipList", r -> withUser(s, r, u -> models(s, r.text("brand_id"))));
        server.post("mala/my_brandEquipDetail", r -> withUser(s, r, u -> model(s, r.text("equip_id"))));
        server.post("mala/my_userEquip", r -> withUser(s, r, u -> shoes(s, u)));
        server.post("mala/my_userEquipDetail", r -> withUser(s, r, u -> shoe(s, u, r.text("user_equip_id"))));
        server.post("mala/my_addUserEquip", r -> withUser(s, r, u -> add(s, u, r)));
        server.post("mala/my_equipUseStatus", r -> withUser(s, r, u -> wear(s, u, r.text("user_equip_id"))));
        server.post("mala/my_setUserEquip", r -> withUser(s, r, u -> set(s, u, inMetres(r))));
    }

    interface Call {
        JsonObject answer(JsonObject user);
    }

    private static JsonObject withUser(Store s, Req r, Call call) {
        JsonObject user = MalaApi.caller(s, r);
        return user == null ? MalaApi.fail("请重新登录") : lifeInKm(call.answer(user));
    }

    /** An answer with each shoe's or model's equip_life (kept in metres) in km. */
    private static JsonObject lifeInKm(JsonObject answer) {
        JsonArray shown = new JsonArray();
        if (answer.get("data") != null && answer.get("data").isJsonArray()) {
            shown.addAll(answer.getAsJsonArray("data"));
        } else {
            shown.add(answer.get("data"));
        }
        for (JsonElement e : shown) {
            if (e.isJsonObject() && e.getAsJsonObject().has("equip_life")) {
                e.getAsJsonObject().addProperty("equip_life", OldUiApi.km(Store.text(e.getAsJsonObject(), "equip_life")));
            }
        }
        return answer;
    }

    /** A request with used_life, typed in km on either generation's shoe screen, made metres; left as sent when it is no number. */
    static Req inMetres(Req r) {
        try {
            r.params.put("used_life", new BigDecimal(r.text("used_life")).movePointRight(3).toPlainString());
        } catch (NumberFormatException e) {
            // set() refuses it, or keeps the distance when none is sent
        }
        return r;
    }

    static JsonObject models(Store s, String brandId) {
        JsonObject brand = s.find("oldBrands", "id", brandId);
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("oldEquips")) {
            JsonObject m = e.getAsJsonObject();
            if (brandId.equals(Store.text(m, "brand_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("equip_id", Store.text(m, "equip_id"));
                row.addProperty("equip_name", Store.text(m, "equip_name"));
                row.addProperty("equip_img", Store.text(m, "equip_img"));
                row.addProperty("brand_icon", brand == null ? "" : Store.text(brand, "icon"));
                list.add(row);
            }
        }
        return MalaApi.ok(list);
    }

    /** A model with its brand's name and icon. */
    private static JsonObject described(Store s, JsonObject m) {
        JsonObject d = m.deepCopy();
        JsonObject brand = s.find("oldBrands", "id", Store.text(m, "brand_id"));
        d.addProperty("brand_name", brand == null ? Store.text(m, "brand_name") : Store.text(brand, "name"));
        d.addProperty("brand_icon", brand == null ? "" : Store.text(brand, "icon"));
        return d;
    }

    static JsonObject model(Store s, String equipId) {
        JsonObject m = s.find("oldEquips", "equip_id", equipId);
        return m == null ? MalaApi.fail("装备不存在") : MalaApi.ok(described(s, m));
    }

    /** A user's shoe with its model's fields. */
    static JsonObject shown(Store s, JsonObject shoe) {
        JsonObject m = s.find("oldEquips", "equip_id", Store.text(shoe, "equip_id"));
        JsonObject d = m == null ? new JsonObject() : described(s, m);
        for (String key : shoe.keySet()) {
            d.add(key, shoe.get(key));
        }
        double life = m == null ? 0 : Double.parseDouble(Store.text(m, "equip_life"));
        double used = Double.parseDouble(Store.text(shoe, "equip_used_life"));
        d.addProperty("wear_rate", life > 0 ? Math.round(used * 1000 / life) / 10.0 + "%" : "");
        return d;
    }

    private static JsonObject shoes(Store s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("oldUserEquips")) {
            if (Store.uid(user).equals(Store.text(e.getAsJsonObject(), "user_id"))) {
                list.add(shown(s, e.getAsJsonObject()));
            }
        }
        if (list.size() == 0) {
            JsonObject none = MalaApi.fail("暂无装备");
            none.addProperty("status", 2);
            return none;
        }
        return MalaApi.ok(list);
    }

    private static JsonObject own(Store s, JsonObject user, String id) {
        JsonObject shoe = s.find("oldUserEquips", "id", id);
        return shoe != null && Store.uid(user).equals(Store.text(shoe, "user_id")) ? shoe : null;
    }

    private static JsonObject shoe(Store s, JsonObject user, String id) {
        JsonObject shoe = own(s, user, id);
        return shoe == null ? MalaApi.fail("装备不存在") : MalaApi.ok(shown(s, shoe));
    }

    /** Adds a model by equip_id, or a shoe typed in by brand_name and equip_name. */
    static JsonObject add(Store s, JsonObject user, Req r) {
        JsonObject shoe = new JsonObject();
        shoe.addProperty("id", s.newId());
        shoe.addProperty("user_id", Store.uid(user));
        if (!r.text("equip_id").isEmpty()) {
            if (s.find("oldEquips", "equip_id", r.text("equip_id")) == null) {
                return MalaApi.fail("装备不存在");
            }
            shoe.addProperty("equip_id", r.text("equip_id"));
            shoe.addProperty("add_type", "1");
        } else if (r.text("brand_name").trim().isEmpty() || r.text("equip_name").trim().isEmpty()) {
            return MalaApi.fail("请填写品牌和型号");
        } else {
            shoe.addProperty("equip_id", "");
            shoe.addProperty("brand_name", r.text("brand_name").trim());
            shoe.addProperty("equip_name", r.text("equip_name").trim());
            shoe.addProperty("add_type", "2");
        }
        shoe.addProperty("use_status", "0");
        shoe.addProperty("equip_used_life", "0");
        shoe.addProperty("has_retired", "1");
        s.list("oldUserEquips").add(shoe);
        return MalaApi.ok(shown(s, shoe));
    }

    /** Puts one shoe in use and the user's others out of use. */
    static JsonObject wear(Store s, JsonObject user, String id) {
        JsonObject shoe = own(s, user, id);
        if (shoe == null) {
            return MalaApi.fail("装备不存在");
        }
        for (JsonElement e : s.list("oldUserEquips")) {
            JsonObject other = e.getAsJsonObject();
            if (Store.uid(user).equals(Store.text(other, "user_id"))) {
                other.addProperty("use_status", other == shoe ? "1" : "0");
            }
        }
        return MalaApi.ok(shown(s, shoe));
    }

    /** Sets the distance run in a shoe (used_life) or retires it (has_retired). */
    static JsonObject set(Store s, JsonObject user, Req r) {
        JsonObject shoe = own(s, user, r.text("user_equip_id"));
        if (shoe == null) {
            return MalaApi.fail("装备不存在");
        }
        if (!r.text("used_life").isEmpty()) {
            try {
                shoe.addProperty("equip_used_life", String.valueOf((long) Double.parseDouble(r.text("used_life"))));
            } catch (NumberFormatException e) {
                return MalaApi.fail("里程格式错误");
            }
        }
        if (!r.text("has_retired").isEmpty()) {
            shoe.addProperty("has_retired", r.text("has_retired"));
        }
        return MalaApi.ok(shown(s, shoe));
    }
}
