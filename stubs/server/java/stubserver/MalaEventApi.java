// Stand-in for the app's backend server: the oldest generation's mala/ sign-up and pay (entry form, sign-up and its change, pay ways, the sign-up's pay detail, Alipay and WeChat signing) and the personal information form's save.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.ApiError;

/**
 * Answers as MalaApi does ({status, message, data}). The entry forms, entries and personal
 * information are the older screens' (OldFormsApi); a race's entry is the user's registration in
 * "applications" (event_m_id is the match's id), its pay detail the older Pay's (OldRecordsApi),
 * and its signing the order signing of MarketApi: the order stays unpaid.
 */
final class MalaEventApi {

    private MalaEventApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("mala/event_signupInfo", r -> MalaApi.withCaller(s, r, u -> form(s, u, r.text("event_id"))));
        server.post("mala/event_signup", r -> MalaApi.withCaller(s, r, u -> mala(OldFormsApi.signUp(s, u, null, r.text("event_m_type"), r.text("data")))));
        server.post("mala/event_updatesignup", r -> MalaApi.withCaller(s, r,
                u -> mala(OldFormsApi.signUp(s, u, r.text("event_m_id"), r.text("new_event_m_id"), r.text("data")))));
        server.post("mala/payway", r -> MalaApi.withCaller(s, r, u -> payWays(s, u, r.text("event_m_id"))));
        server.post("mala/event_pay", r -> MalaApi.withCaller(s, r, u -> payDetail(s, u, r.text("event_m_id"))));
        server.post("mala/pay_alipay", r -> MalaApi.withCaller(s, r, u -> alipay(s, u, r.text("match_id"))));
        server.post("mala/pay_wxpay", r -> MalaApi.withCaller(s, r, u -> wxpay(s, u, r.text("match_id"))));
        server.post("mala/user_setusersigninfocache", r -> MalaApi.withCaller(s, r, u -> mala(OldFormsApi.savePersonalInfo(s, u, r.text("fields")))));
    }

    /** An older screens' answer {code, msg, data} as the mala screens read it. */
    private static JsonObject mala(JsonObject answer) {
        if (answer.get("code").getAsInt() != 0) {
            return MalaApi.fail(Store.text(answer, "msg"));
        }
        return MalaApi.ok(answer.get("data").isJsonNull() ? new JsonObject() : answer.get("data"));
    }

    /**
     * The race's entry form as the old entry screen reads it: its match types, and its groups of
     * fields keyed by position (group_sort, field_sort), each setting's items "" when it has none.
     */
    private static JsonObject form(Store s, JsonObject user, String eventId) {
        JsonObject answer = OldFormsApi.signupForm(s, user, eventId);
        if (answer.get("code").getAsInt() != 0) {
            return mala(answer);
        }
        JsonObject form = answer.getAsJsonObject("data");
        JsonObject groups = new JsonObject();
        JsonArray fields = form.getAsJsonArray("fields");
        for (int g = 0; g < fields.size(); g++) {
            JsonObject list = new JsonObject();
            JsonArray inGroup = fields.get(g).getAsJsonArray();
            for (int f = 0; f < inGroup.size(); f++) {
                JsonObject field = inGroup.get(f).getAsJsonObject().deepCopy();
                field.addProperty("field_id", g * 100 + f + 1);
                field.addProperty("field_sort", String.valueOf(f + 1));
                JsonObject settings = new JsonObject();
                JsonArray given = field.getAsJsonArray("setting_list");
                for (int i = 0; i < given.size(); i++) {
                    JsonObject setting = given.get(i).getAsJsonObject();
                    if (!setting.has("items")) {
                        setting.addProperty("items", "");
                    }
                    settings.add(String.valueOf(i + 1), setting);
                }
                field.add("setting_list", settings);
                list.add(String.valueOf(f + 1), field);
            }
            JsonObject group = new JsonObject();
            group.addProperty("group_id", g + 1);
            group.addProperty("group_title", "");
            group.addProperty("group_sort", String.valueOf(g + 1));
            group.add("field_list", list);
            groups.add(String.valueOf(g + 1), group);
        }
        JsonObject d = new JsonObject();
        d.add("event_match_type", form.get("event_match_type"));
        d.add("fields", groups);
        return MalaApi.ok(d);
    }

    /** The ways a registration can still be paid: both signing channels while unpaid, none after. */
    private static JsonObject payWays(Store s, JsonObject user, String matchId) {
        JsonObject application = OldFormsApi.openApplication(s, user, matchId);
        if (application == null) {
            return MalaApi.fail("报名不存在");
        }
        String open = "unpaid".equals(Store.text(application, "status")) ? "1" : "0";
        JsonObject d = new JsonObject();
        d.addProperty("alipay", open);
        d.addProperty("wxpay", open);
        return MalaApi.ok(d);
    }

    /**
     * The registration as the pay and sign-up detail screens read it (the older Pay's detail):
     * edit 1 while it is unpaid and its race has an entry form, success 1 once paid.
     */
    private static JsonObject payDetail(Store s, JsonObject user, String matchId) {
        JsonObject application = OldFormsApi.openApplication(s, user, matchId);
        JsonObject answer = OldRecordsApi.signin(s, user, matchId);
        if (application == null || answer.get("code").getAsInt() != 0) {
            return MalaApi.fail("报名不存在");
        }
        JsonObject pay = answer.getAsJsonObject("data");
        boolean unpaid = "unpaid".equals(Store.text(application, "status"));
        JsonObject d = new JsonObject();
        for (String[] key : new String[][] {{"event_id", "eventId"}, {"event_name", "eventName"}, {"name", "name"},
                {"card_num_id", "userIdNumber"}, {"date", "date"}, {"time", "time"}, {"match_type", "matchType"},
                {"price", "price"}, {"synopsis", "synopsis"}}) {
            d.add(key[0], pay.get(key[1]));
        }
        d.addProperty("edit", unpaid && OldFormsApi.formOfMatch(s, matchId) != null ? "1" : "0");
        d.addProperty("success", "paid".equals(Store.text(application, "status")) ? "1" : "0");
        return MalaApi.ok(d);
    }

    /**
     * The order of the caller's unpaid registration for the match, made on the first pay request
     * (its fees, in fen) and kept on the registration; signed as MarketApi signs an order.
     */
    private static JsonObject signedOrder(Store s, JsonObject user, String matchId, String channel) throws ApiError {
        JsonObject application = OldFormsApi.openApplication(s, user, matchId);
        if (application == null || !"unpaid".equals(Store.text(application, "status"))) {
            return null;
        }
        JsonObject order = application.has("orderID") ? s.find("orders", "orderID", Store.text(application, "orderID")) : null;
        if (order == null) {
            long fen = 0;
            for (JsonElement fee : Store.arrayIn(application, "expenses")) {
                fen += fee.getAsJsonObject().get("fee").getAsLong();
            }
            JsonObject match = s.find("matches", "id", matchId);
            order = new JsonObject();
            order.addProperty("orderID", s.newId());
            order.addProperty("uid", Store.uid(user));
            order.addProperty("title", (match == null ? "" : Store.text(match, "name")) + "报名费");
            order.addProperty("amount", fen);
            order.addProperty("status", "unpaid");
            s.list("orders").add(order);
            application.addProperty("orderID", Store.text(order, "orderID"));
        }
        return MarketApi.unpaidOrder(s, order, channel);
    }

    /** Alipay's order parameters, the total in yuan, with the server's signature. */
    private static JsonObject alipay(Store s, JsonObject user, String matchId) throws ApiError {
        JsonObject order = signedOrder(s, user, matchId, "mala/pay_alipay");
        if (order == null) {
            return MalaApi.fail("没有待支付的报名");
        }
        String nonce = s.newToken();
        JsonObject d = new JsonObject();
        d.addProperty("partner", Store.text(s.client(), "payPartnerId"));
        d.addProperty("seller_id", Store.text(s.client(), "payPartnerId"));
        d.addProperty("out_trade_no", Store.text(order, "orderID"));
        d.addProperty("subject", Store.text(order, "title"));
        d.addProperty("body", Store.text(order, "title"));
        d.addProperty("total_fee", order.get("amount").getAsLong() / 100.0);
        d.addProperty("notify_url", "");
        d.addProperty("service", "mobile.securitypay.pay");
        d.addProperty("payment_type", 1);
        d.addProperty("_input_charset", "utf-8");
        d.addProperty("it_b_pay", "30m");
        d.addProperty("sign", MarketApi.sign(s, order, nonce));
        return MalaApi.ok(d);
    }

    /** WeChat's pay parameters for the registration's order. */
    private static JsonObject wxpay(Store s, JsonObject user, String matchId) throws ApiError {
        JsonObject order = signedOrder(s, user, matchId, "mala/pay_wxpay");
        return order == null ? MalaApi.fail("没有待支付的报名") : MalaApi.ok(MarketApi.wechatSign(s, order));
    }
}
