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
        server.get("old/brand/equip", r -> old(MalaEquipApi.model(s, r.text("equip_id"))));
        server.post("old/equip/add", r -> OldUiApi.withUser(s, r, u -> old(MalaEquipApi.add(s, u, r))));
        server.post("old/equip/set", r -> OldUiApi.withUser(s, r, u -> old(MalaEquipApi.set(s, u, r))));
        server.post("old/equip/wear", r -> OldUiApi.withUser(s, r, u -> old(MalaEquipApi.wear(s, u, r.text("id")))));
    }

    /** A MalaEquipApi reply {status 1 | 0, message, data} as {code, msg, data}. */
    private static JsonObject old(JsonObject mala) {
        boolean ok = mala.get("status").getAsInt() == 1;
        return OldUiApi.answer(ok ? 0 : 1, ok ? "" : Store.text(mala, "message"), mala.get("data"));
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
}
