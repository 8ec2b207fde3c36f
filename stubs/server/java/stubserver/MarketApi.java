// Stand-in for the app's backend server: match centre, calendar, my applications, mall goods and payment signing.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer.ApiError;

/**
 * Matches {id, name, cateType, city, adcode, beginTime, endTime, applyBeginTime, applyEndTime, pic,
 * matchStatus, location}: the match centre's tabs (stored) list them as components built from
 * these records, one "TextCard" title and one "ImagesCardOneShort" card a match. Goods {id, name,
 * uid, marketPrice, oldPrice (in fen), smallPicUrl, url, hot}. Orders {orderID, uid, title, amount, status}:
 * signing answers the order's pay parameters and never marks it paid.
 */
final class MarketApi {

    private MarketApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("v4/conf/listsComponent", r -> matchCenter(s, r.param("tabID"), r.param("limit"), r.param("adcode")));
        server.get("v3/conf/listsMatch", r -> matchCenter(s, r.param("cateID"), r.param("limit"), null));
        server.get("v2/match/searchByConditions", r -> searchMatches(s, r));
        server.get("v1/calendar/listsByMonth", r -> calendar(s, r.text("Ym")));
        server.get("v1/calendar/listsChangedMatches", r -> calendar(s, ""));
        server.get("v2/match/appListsApplicationV3", r -> applications(s, r, a -> r.text("cateType").equals(
                Store.text(s.find("matches", "id", Store.text(a, "matchID")), "cateType"))));
        server.get("v2/match/appListsApplicationV2Alone", r -> applications(s, r, a -> r.text("id").equals(Store.text(a, "id"))));
        server.post("v2/match/deleteApplication", r -> dropApplication(s, r, true));
        server.post("v2/matchH5/cancelApplication", r -> dropApplication(s, r, false));
        server.get("v1/market/field/homeIndex", r -> mallIndex(s));
        server.get("v1/market/goods/search", r -> goodsPage(s, r, "goods", g -> contains(g, "name", r.text("keywords"))));
        server.get("v1/market/field/listPageRecGoods", r -> goodsPage(s, r, "goods", g -> true));
        server.get("v1/market/field/listHotGoods", r -> hotGoods(s, r));
        server.get("v1/market/brand/goodsByUID", r -> goodsPage(s, r, "datas", g -> r.text("uid").equals(Store.text(g, "uid"))));
        server.get("v1/market/cart/skuCnt", r -> cart(s, r));
        server.get("v2/payorder/weixinAppSign", r -> wechatSign(s, r));
        server.get("v2/payorder/zfbAppSign", r -> tokenSign(s, r, "sign"));
        server.get("v2/payorder/unionpayAppSign", r -> tokenSign(s, r, "tn"));
        server.get("v2/payorder/abcAppSign", r -> tokenSign(s, r, "token"));
        server.get("v2/payorder/bocAppSign", r -> tokenSign(s, r, "token"));
        server.get("v2/payorder/cmbAppSign", r -> cmbSign(s, r));
        server.get("v2/payorder/cmbH5Sign", r -> cmbSign(s, r));
        server.get("v2/payorder/fenqileAppSign", r -> fenqileSign(s, r));
    }

    private static boolean contains(JsonObject record, String key, String keyword) {
        String value = Store.text(record, key);
        return keyword != null && !keyword.isEmpty() && value != null && value.contains(keyword);
    }

    // ---------------------------------------------------------------- matches

    static JsonObject router(String pattern, String key, String value) {
        JsonObject jump = new JsonObject();
        jump.addProperty("pattern", pattern);
        JsonObject param = new JsonObject();
        param.addProperty(key, value);
        if ("wap".equals(pattern)) {
            // the web page screen opens a url page only with its type, 0
            param.addProperty("type", "0");
        }
        jump.add("param", param);
        JsonArray jumpList = new JsonArray();
        jumpList.add(jump);
        JsonObject router = new JsonObject();
        router.add("jumpList", jumpList);
        return router;
    }

    /** One "ImagesCardOneShort" component showing the match, opening its detail page. */
    static JsonObject matchCard(JsonObject match, String tabID) {
        JsonObject card = new JsonObject();
        Store.copyAs(match, card, "id", "title=name", "subTitle=location", "contentTitle=city", "pic", "matchStatus",
                "beginTime", "endTime");
        card.add("router", router("wap", "url", Store.text(match, "url")));
        JsonArray cards = new JsonArray();
        cards.add(card);
        JsonObject component = new JsonObject();
        component.addProperty("id", "match-" + Store.text(match, "id"));
        component.addProperty("tabID", tabID);
        component.addProperty("style", "ImagesCardOneShort");
        component.add("ImagesCardData", cards);
        return component;
    }

    private static JsonObject titleCard(String title, String tabID) {
        JsonObject text = new JsonObject();
        text.addProperty("title", title);
        text.addProperty("subTitle", "");
        JsonObject component = new JsonObject();
        component.addProperty("id", "title-" + tabID);
        component.addProperty("tabID", tabID);
        component.addProperty("style", "TextCard");
        component.add("TextCardData", text);
        return component;
    }

    private static boolean ended(JsonObject match) {
        return match.get("endTime").getAsLong() < Store.now();
    }

    /**
     * The match centre: the stored tabs, links and H5 tab, and for the asked tab (the first when none) its
     * matches as components, current ones in activeList (paged) and ended ones in expiredList; an
     * adcode keeps the matches of that area.
     */
    private static JsonElement matchCenter(Store s, String tabID, String limit, String adcode) throws ApiError {
        JsonObject center = s.data.getAsJsonObject("matchCenter");
        JsonArray tabs = center.getAsJsonArray("tabs");
        JsonObject tab = tabID == null || tabID.isEmpty() ? tabs.get(0).getAsJsonObject() : null;
        for (JsonElement element : tabs) {
            if (tab == null && tabID.equals(Store.text(element.getAsJsonObject(), "id"))) {
                tab = element.getAsJsonObject();
            }
        }
        if (tab == null) {
            throw new ApiError(404, "栏目不存在");
        }
        String id = Store.text(tab, "id");
        String cateType = Store.text(tab, "cateType");
        JsonArray active = new JsonArray();
        JsonArray expired = new JsonArray();
        active.add(titleCard(Store.text(tab, "title"), id));
        for (JsonElement panel : Store.arrayIn(tab.deepCopy(), "panels")) {
            if ("calendar".equals(Store.text(panel.getAsJsonObject(), "style"))) {
                JsonObject calendar = new JsonObject();
                calendar.addProperty("today", Store.now());
                JsonArray matches = new JsonArray();
                for (JsonElement element : s.list("matches")) {
                    // a row of the card shows its label and opens its router (MatchCenterCalendarAdapter)
                    JsonObject match = element.getAsJsonObject().deepCopy();
                    match.addProperty("label", new java.text.SimpleDateFormat("M月d日 ", java.util.Locale.CHINA)
                            .format(new java.util.Date(match.get("beginTime").getAsLong() * 1000)) + Store.text(match, "name"));
                    match.add("router", router("wap", "url", Store.text(match, "url")));
                    matches.add(match);
                }
                calendar.add("matches", matches);
                panel.getAsJsonObject().add("CalendarData", calendar);
            }
            active.add(panel);
        }
        for (JsonElement element : s.list("matches")) {
            JsonObject match = element.getAsJsonObject();
            if (("0".equals(cateType) || cateType.equals(Store.text(match, "cateType")))
                    && (adcode == null || adcode.isEmpty() || adcode.equals(Store.text(match, "adcode")))) {
                (ended(match) ? expired : active).add(matchCard(match, id));
            }
        }
        JsonObject out = new JsonObject();
        out.add("tabs", tabs.deepCopy());
        out.add("links", center.get("links").deepCopy());
        if (center.has("h5Tab")) {
            out.add("h5Tab", center.get("h5Tab").deepCopy());
        }
        out.addProperty("tabID", id);
        out.add("activeList", Store.page(active, limit));
        out.add("expiredList", expired);
        return out;
    }

    /**
     * Matches by name (or city) words, or by q: filter conditions {key: [values]}, where "all"
     * takes any and a "city" value may be the match's adcode or countryCode (china, foreign).
     */
    private static JsonElement searchMatches(Store s, Req r) {
        String words = r.param("q") != null ? r.text("q") : r.text("name");
        JsonObject conditions = r.param("q") != null ? com.google.gson.JsonParser.parseString(words).getAsJsonObject() : null;
        String cateType = r.text("cateType");
        JsonArray found = new JsonArray();
        for (JsonElement element : s.list("matches")) {
            JsonObject match = element.getAsJsonObject();
            if ((cateType.isEmpty() || cateType.equals(Store.text(match, "cateType")))
                    && (conditions != null ? meets(match, conditions)
                    : contains(match, "name", words) || contains(match, "city", words))) {
                found.add(matchCard(match, ""));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("source", "search");
        out.add("matchs", Store.page(found, r.param("limit")));
        return out;
    }

    private static boolean meets(JsonObject match, JsonObject conditions) {
        for (String key : conditions.keySet()) {
            boolean met = false;
            for (JsonElement value : conditions.getAsJsonArray(key)) {
                String wanted = value.getAsString();
                met |= "all".equals(wanted) || wanted.equals(Store.text(match, key))
                        || "city".equals(key) && (wanted.equals(Store.text(match, "adcode")) || wanted.equals(Store.text(match, "countryCode")));
            }
            if (!met) {
                return false;
            }
        }
        return true;
    }

    /**
     * The matches beginning in month Ym ("2026-05" or "202605"); all of them for an empty Ym. The
     * calendar's months run from the first match's to the last's (start, end).
     */
    private static JsonElement calendar(Store s, String ym) {
        String month = ym.replace("-", "");
        JsonArray matches = new JsonArray();
        for (JsonElement element : s.list("matches")) {
            JsonObject match = element.getAsJsonObject();
            long begin = match.get("beginTime").getAsLong();
            String beginMonth = new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.CHINA).format(new java.util.Date(begin * 1000));
            if (month.isEmpty() || month.equals(beginMonth)) {
                JsonObject item = new JsonObject();
                Store.copyAs(match, item, "id", "name", "eventName=name", "location");
                item.addProperty("beginTime", begin);
                item.addProperty("applyBeginTime", match.get("applyBeginTime").getAsLong());
                item.addProperty("applyEndTime", match.get("applyEndTime").getAsLong());
                item.addProperty("participateNumber", count(s, Store.text(match, "id")));
                item.add("route", router("wap", "url", Store.text(match, "url")));
                matches.add(item);
            }
        }
        JsonObject out = new JsonObject();
        long start = Long.MAX_VALUE, end = 0;
        for (JsonElement element : s.list("matches")) {
            start = Math.min(start, element.getAsJsonObject().get("beginTime").getAsLong());
            end = Math.max(end, element.getAsJsonObject().get("beginTime").getAsLong());
        }
        out.addProperty("start", start);
        out.addProperty("end", end);
        out.addProperty("version", s.conf().get("calendar_refreshVersion").getAsInt());
        out.addProperty("Ym", ym);
        out.add("matches", matches);
        return out;
    }

    private static int count(Store s, String matchID) {
        return s.newestFirst("applications", a -> matchID.equals(Store.text(a, "matchID"))).size();
    }

    /** The caller's applications with their matches, newest first, as MyMatchSignUpResponse. */
    private static JsonElement applications(Store s, Req r, Predicate<JsonObject> filter) throws ApiError {
        String uid = Store.uid(r.user());
        JsonArray data = new JsonArray();
        for (JsonObject application : s.newestFirst("applications", a -> uid.equals(Store.text(a, "uid")) && filter.test(a))) {
            JsonObject item = new JsonObject();
            JsonObject copy = application.deepCopy();
            copy.remove("uid");
            if (copy.has("expenses")) {
                // the fees (in fen) stand beside the application, as MyMatchSignUpResponse reads them
                item.add("expenses", copy.remove("expenses"));
            }
            item.add("application", copy);
            JsonObject match = s.find("matches", "id", Store.text(application, "matchID"));
            if (match != null) {
                item.add("match", match.deepCopy());
                item.add("action", action(Store.text(application, "status"), ended(match)));
            }
            item.add("matchEvent", Store.wrap("name", application.get("name")));
            data.add(item);
        }
        return Store.wrap("data", Store.page(data, r.param("limit")));
    }

    /**
     * What a registration shows and offers: unpaid ones pay (button 4), paid ones open the pickup
     * slip (5) or, once the race has ended, the results (6); cancelled ones offer nothing.
     */
    private static JsonObject action(String status, boolean ended) {
        boolean paid = "paid".equals(status);
        int button = "unpaid".equals(status) ? 4 : paid ? ended ? 6 : 5 : 1;
        String[] names = {"", "", "", "", "去支付", "领物单", "查成绩"};
        JsonObject action = new JsonObject();
        action.addProperty("button", button);
        action.addProperty("jumpName", names[button]);
        action.addProperty("applicationText", paid ? 3 : button == 4 ? 1 : 2);
        action.addProperty("applicationTextName", paid ? ended ? "已完赛" : "报名成功" : button == 4 ? "待支付" : "已取消");
        action.addProperty("cnoShow", paid ? 1 : 0);
        return action;
    }

    /** Deletes (drop) or cancels the caller's application. */
    private static JsonElement dropApplication(Store s, Req r, boolean delete) throws ApiError {
        String uid = Store.uid(r.user());
        String id = r.required("applicationID");
        List<JsonObject> own = s.newestFirst("applications", a -> id.equals(Store.text(a, "id")) && uid.equals(Store.text(a, "uid")));
        if (own.isEmpty()) {
            throw new ApiError(404, "报名记录不存在");
        }
        if (delete) {
            s.list("applications").remove(own.get(0));
        } else {
            own.get(0).addProperty("status", "cancelled");
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "success");
        return out;
    }

    // ---------------------------------------------------------------- goods

    private static JsonArray goods(Store s, Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement element : s.list("goods")) {
            if (filter.test(element.getAsJsonObject())) {
                out.add(element.deepCopy());
            }
        }
        return out;
    }

    private static JsonElement mallIndex(Store s) {
        JsonObject out = s.data.getAsJsonObject("mallHome").deepCopy();
        out.add("HotGoods", goods(s, g -> g.has("hot") && g.get("hot").getAsBoolean()));
        out.add("RecommendGoods", goods(s, g -> true));
        return out;
    }

    private static JsonElement goodsPage(Store s, Req r, String key, Predicate<JsonObject> filter) {
        JsonObject out = new JsonObject();
        out.add(key, Store.page(goods(s, filter), r.param("limit")));
        return out;
    }

    private static JsonElement hotGoods(Store s, Req r) {
        JsonArray hot = goods(s, g -> g.has("hot") && g.get("hot").getAsBoolean());
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(hot.size()));
        out.add("goods", Store.page(hot, r.param("limit")));
        return out;
    }

    /** The number of goods in the caller's cart; a visitor's cart is empty. */
    private static JsonElement cart(Store s, Req r) {
        String uid = r.userOrNull() == null ? "" : Store.uid(r.userOrNull());
        JsonObject out = new JsonObject();
        out.addProperty("cnt", s.newestFirst("cart", c -> uid.equals(Store.text(c, "uid"))).size());
        out.add("router", router("wap", "url", Store.text(s.data.getAsJsonObject("mallHome"), "cartUrl")));
        return out;
    }

    // ---------------------------------------------------------------- payment signing

    /**
     * The caller's unpaid order; a sign request is recorded on it (the order stays unpaid: only
     * the pay stand-ins' own test calls report a payment).
     */
    private static JsonObject unpaidOrder(Store s, Req r, String channel) throws ApiError {
        return unpaidOrder(s, r.owned("orders", "orderID", r.required("orderID"), "uid", "订单不存在"), channel);
    }

    /** The sign request of unpaidOrder for an order already found as the caller's. */
    static JsonObject unpaidOrder(Store s, JsonObject order, String channel) throws ApiError {
        if (!"unpaid".equals(Store.text(order, "status"))) {
            throw new ApiError(400, "订单状态不可支付");
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("channel", channel);
        attempt.addProperty("time", Store.now());
        Store.arrayIn(order, "signs").add(attempt);
        Store.log("pay sign " + channel + " for order " + Store.text(order, "orderID") + " (stays unpaid)");
        return order;
    }

    /** The server's signature over the order: MD5 of its id, amount, a nonce and the pay key. */
    static String sign(Store s, JsonObject order, String nonce) {
        return Store.md5(Store.text(order, "orderID") + "&" + Store.text(order, "amount") + "&" + nonce
                + "&" + Store.text(s.client(), "payKey"));
    }

    private static JsonElement wechatSign(Store s, Req r) throws ApiError {
        return wechatSign(s, unpaidOrder(s, r, "weixin"));
    }

    /** WeChat's pay parameters for a signed order. */
    static JsonObject wechatSign(Store s, JsonObject order) {
        String nonce = s.newToken();
        JsonObject out = new JsonObject();
        out.addProperty("appid", Store.text(s.client(), "wxPayAppId"));
        out.addProperty("partnerid", Store.text(s.client(), "payPartnerId"));
        out.addProperty("prepayid", "prepay-" + Store.text(order, "orderID"));
        out.addProperty("package", "Sign=WXPay");
        out.addProperty("noncestr", nonce);
        out.addProperty("timestamp", Store.now());
        out.addProperty("sign", sign(s, order, nonce));
        return out;
    }

    /** Channels whose bean holds one signed string (Alipay sign, UnionPay tn, ABC and BOC token). */
    private static JsonElement tokenSign(Store s, Req r, String field) throws ApiError {
        JsonObject order = unpaidOrder(s, r, r.path);
        String nonce = s.newToken();
        JsonObject out = new JsonObject();
        out.addProperty(field, "order=" + Store.text(order, "orderID") + "&amount=" + Store.text(order, "amount")
                + "&nonce=" + nonce + "&sign=" + sign(s, order, nonce));
        return out;
    }

    private static JsonElement cmbSign(Store s, Req r) throws ApiError {
        JsonObject order = unpaidOrder(s, r, r.path);
        String nonce = s.newToken();
        JsonObject out = new JsonObject();
        out.addProperty("url", s.baseUrl + "pay/cmb");
        out.addProperty("name", "jsonRequestData");
        out.addProperty("value", "{\"orderNo\":\"" + Store.text(order, "orderID") + "\",\"amount\":\""
                + Store.text(order, "amount") + "\",\"sign\":\"" + sign(s, order, nonce) + "\"}");
        return out;
    }

    private static JsonElement fenqileSign(Store s, Req r) throws ApiError {
        JsonObject order = unpaidOrder(s, r, "fenqile");
        String nonce = s.newToken();
        JsonObject attach = new JsonObject();
        attach.addProperty("reserve_order_id", Store.text(order, "orderID"));
        attach.addProperty("token", sign(s, order, nonce));
        attach.addProperty("third_uid", Store.uid(r.user()));
        attach.addProperty("scene", r.text("fqNums"));
        JsonObject out = new JsonObject();
        out.add("attach", attach);
        out.addProperty("redirectUrl", s.baseUrl + "pay/fenqile?order=" + Store.text(order, "orderID"));
        return out;
    }
}
