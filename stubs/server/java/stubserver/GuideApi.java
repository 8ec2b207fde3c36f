// Stand-in for the app's backend server: shopping guides, the virtual runner (pet), music, tracks, rewards, my activities, plans.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubserver.StubServer.ApiError;

/**
 * Shopping guides {id, categoryID, title, subTitle, image, ...} with likes counted from the likes
 * list (bizType "guide"); the virtual runner ("pet") and its items sit on the user; rewards are
 * taken once per source (user "rewards").
 */
final class GuideApi {

    private GuideApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("v1/market/guide/homeIndex", r -> guideHome(s, r));
        server.get("v1/market/guide/guidesByCategoryID", r -> Store.wrap("guides", slice(guides(s, r, r.text("categoryID")), r)));
        server.get("v1/market/guide/appDetail", r -> guideView(s, guide(s, r.required("id")), r.userOrNull()));
        server.post("v1/market/guide/like", r -> likeGuide(s, r, true));
        server.post("v1/market/guide/unlike", r -> likeGuide(s, r, false));
        server.get("v1/herovirtualpet/config", r -> petConfig(s, r));
        server.get("v1/herovirtualpet/getHeroVirtualPet", r -> r.userOrGuest() == null ? new JsonObject() : pet(s, r.user()).deepCopy());
        server.post("v1/herovirtualpet/save", r -> savePet(s, r));
        server.get("v1/herovirtualpet/itemLists", r -> petItems(r));
        server.get("v4/conf/listMusic", r -> Store.wrap("datas", s.list("music").deepCopy()));
        server.get("v1/runrecord/listTrack", r -> tracks(s, r));
        server.get("v1/hero/rewardPrize", r -> reward(s, r));
        server.get("v2/activity/applicationsV2", r -> myActivities(s, r, null));
        server.get("v2/activity/applications", r -> myActivities(s, r, r.text("tabID")));
        server.post("v1/cycle/createPlans", r -> plan(s, r, true, "week", "days", "bestdistance", "bestduration", "startdate"));
        server.post("v1/cycle/suggestPlans", r -> plan(s, r, false, "cycle[week]", "cycle[days]", "cycle[bestdistance]",
                "cycle[bestduration]", "cycle[startdate]"));
    }

    private static JsonArray slice(JsonArray all, Req r) {
        return Store.page(all, "[" + r.number("offset", 0) + "," + r.number("limit", all.size()) + "]");
    }

    // ---------------------------------------------------------------- shopping guides

    private static JsonObject guide(Store s, String id) throws ApiError {
        return s.existing("guides", "id", id, "导购内容不存在");
    }

    private static JsonObject guideView(Store s, JsonObject guide, JsonObject viewer) {
        JsonObject view = guide.deepCopy();
        String id = Store.text(guide, "id");
        view.addProperty("likeNum", s.newestFirst("likes", l -> id.equals(Store.text(l, "bizID"))).size());
        view.addProperty("liked", viewer != null && s.findPair("likes", "bizID", id, "uid", Store.uid(viewer)) != null);
        view.add("route", MarketApi.router("articleDetails", "articleID", id));
        return view;
    }

    private static JsonArray guides(Store s, Req r, String categoryID) {
        JsonArray out = new JsonArray();
        for (JsonElement element : s.list("guides")) {
            JsonObject guide = element.getAsJsonObject();
            if (categoryID.isEmpty() || categoryID.equals(Store.text(guide, "categoryID"))) {
                out.add(guideView(s, guide, r.userOrNull()));
            }
        }
        return out;
    }

    private static JsonElement guideHome(Store s, Req r) {
        JsonObject home = s.data.getAsJsonObject("guideHome");
        JsonObject out = Store.wrap("banners", home.get("banners").deepCopy());
        out.add("categories", home.get("categories").deepCopy());
        out.add("guides", slice(guides(s, r, ""), r));
        return out;
    }

    private static JsonElement likeGuide(Store s, Req r, boolean on) throws ApiError {
        String id = Store.text(guide(s, r.required("id")), "id");
        JsonObject like = s.setPair("likes", "bizID", id, "uid", Store.uid(r.user()), on);
        if (like != null) {
            like.addProperty("bizType", "guide");
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "success");
        return out;
    }

    // ---------------------------------------------------------------- virtual runner

    private static JsonElement petConfig(Store s, Req r) {
        JsonObject out = s.data.getAsJsonObject("petConfig").deepCopy();
        out.add("weather", ContentApi.weather(s, r.param("city")));
        return out;
    }

    /** The user's virtual runner, made on first use with the user's nickname. */
    private static JsonObject pet(Store s, JsonObject user) {
        if (!user.has("pet")) {
            JsonObject pet = new JsonObject();
            pet.addProperty("id", Long.parseLong(s.newId()));
            pet.addProperty("heroID", Store.uid(user));
            pet.addProperty("name", Store.text(Store.hero(user), "nickname"));
            pet.addProperty("createtime", String.valueOf(Store.now()));
            user.add("pet", pet);
        }
        return user.getAsJsonObject("pet");
    }

    private static JsonElement savePet(Store s, Req r) throws ApiError {
        JsonObject pet = pet(s, r.user());
        for (String field : new String[]{"name", "shirtUrl", "trouserUrl", "shoesUrl"}) {
            if (r.param(field) != null) {
                pet.addProperty(field, r.text(field));
            }
        }
        pet.addProperty("updatetime", String.valueOf(Store.now()));
        return pet.deepCopy();
    }

    private static JsonElement petItems(Req r) throws ApiError {
        JsonArray items = new JsonArray();
        for (JsonElement item : Store.arrayIn(r.user(), "petItems")) {
            if (r.text("type").isEmpty() || r.text("type").equals(Store.text(item.getAsJsonObject(), "type"))) {
                items.add(item.deepCopy());
            }
        }
        JsonObject out = Store.wrap("datas", items);
        out.addProperty("total", String.valueOf(items.size()));
        return out;
    }

    // ---------------------------------------------------------------- tracks, rewards, activities, plans

    private static JsonElement tracks(Store s, Req r) {
        JsonArray tracks = new JsonArray();
        for (JsonObject track : s.newestFirst("tracks", t -> r.text("cityCode").isEmpty()
                || r.text("cityCode").equals(Store.text(t, "cityCode")))) {
            tracks.add(Store.wrap("track", track.deepCopy()));
        }
        return Store.wrap("tracks", tracks);
    }

    /** Takes the reward of a source once; asking again is refused. */
    private static JsonElement reward(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        String source = r.required("source") + ":" + r.text("sourceID");
        JsonObject prize = Store.findIn(s.list("rewards"), "source", r.text("source"));
        if (prize == null && "runing".equals(r.text("source"))) {
            prize = runPrize(s, me, r.text("sourceID"));
        }
        if (prize == null) {
            throw new ApiError(404, "没有可领取的奖励");
        }
        JsonArray taken = Store.arrayIn(me, "rewards");
        if (taken.contains(new JsonPrimitive(source))) {
            throw new ApiError(400, "奖励已领取");
        }
        taken.add(source);
        return Store.wrap("reward", prize.deepCopy());
    }

    /** The medals a run of the caller earned (kept on its record), or null when it earned none. */
    private static JsonObject runPrize(Store s, JsonObject me, String runID) {
        JsonObject run = s.findPair("runRecords", "id", runID, "runnerID", Store.uid(me));
        return run == null || !run.has("medals") ? null : Store.wrap("medal", run.get("medals").deepCopy());
    }

    /**
     * My activities in the match centre's shape: the tabs of the match kinds I applied for, and
     * for a tab the cards of those matches.
     */
    private static JsonElement myActivities(Store s, Req r, String tabID) throws ApiError {
        String uid = Store.uid(r.user());
        JsonArray tabs = new JsonArray();
        JsonArray cards = new JsonArray();
        for (JsonObject application : s.newestFirst("applications", a -> uid.equals(Store.text(a, "uid")))) {
            JsonObject match = s.find("matches", "id", Store.text(application, "matchID"));
            if (match == null) {
                continue;
            }
            String kind = Store.text(match, "cateType");
            JsonObject tab = Store.findIn(s.data.getAsJsonObject("matchCenter").getAsJsonArray("tabs"), "cateType", kind);
            if (tab != null && Store.findIn(tabs, "id", Store.text(tab, "id")) == null) {
                // a race tab of mine lists my registrations (style 1)
                JsonObject mine = tab.deepCopy();
                mine.addProperty("style", 1);
                tabs.add(mine);
            }
            if (tabID == null || tab != null && tabID.equals(Store.text(tab, "id"))) {
                cards.add(MarketApi.matchCard(match, tabID == null ? "" : tabID));
            }
        }
        JsonObject out = Store.wrap("tabs", tabs);
        out.add("activeList", cards);
        return out;
    }

    /**
     * A training plan: one run a chosen weekday ("days", e.g. "1,3,5") for the asked number of
     * weeks from the start date, each at the best distance and duration given; kept as the
     * caller's plan when keep (create), only proposed otherwise (suggest).
     */
    private static JsonElement plan(Store s, Req r, boolean keep, String weekKey, String daysKey, String distanceKey,
                                          String durationKey, String startKey) throws ApiError {
        JsonObject me = r.user();
        int weeks = r.number(weekKey, 0);
        String[] days = r.text(daysKey).isEmpty() ? new String[0] : r.text(daysKey).split(",");
        if (weeks <= 0 || days.length == 0) {
            throw new ApiError(400, "请选择训练周数和训练日");
        }
        long start = r.longNumber(startKey, Store.now());
        int distance = r.number(distanceKey, 0);
        int duration = r.number(durationKey, 0);
        JsonArray plans = new JsonArray();
        for (int week = 0; week < weeks; week++) {
            for (String day : days) {
                JsonObject plan = new JsonObject();
                plan.addProperty("id", s.newId());
                plan.addProperty("planname", "第" + (week + 1) + "周 训练跑");
                plan.addProperty("runtime", start + (week * 7L + Integer.parseInt(day.trim()) - 1) * 86400L);
                plan.addProperty("distanceandtime", distance + "米 / " + duration + "秒");
                plan.addProperty("pace", distance == 0 ? "" : String.valueOf(duration * 1000 / distance));
                plan.addProperty("count", 1);
                plans.add(plan);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", weeks + "周训练计划");
        out.addProperty("subTitle", "每周" + days.length + "跑");
        out.addProperty("cycleID", s.newId());
        out.add("plans", plans);
        if (keep) {
            me.add("trainingPlan", out.deepCopy());
        }
        return out;
    }
}
