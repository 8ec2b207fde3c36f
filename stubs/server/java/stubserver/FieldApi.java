// Stand-in for the app's backend server: run fields (grounds) and their ranks, sport devices, training camps and plans.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;

/**
 * Fields {id, title, smallTitle, intro, province, city, flag, lat, lng, distance, uid} with runs
 * {fieldID, uid, recordID, pace, distance}; devices (a catalogue) bound per user in "deviceBinds";
 * training camps hold their schedules and days, and a user's joined schedules sit in "trainings".
 */
final class FieldApi {

    private FieldApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("v1/grounds/listsFlag", r -> Store.wrap("flags", s.list("fieldFlags").deepCopy()));
        server.get("v1/grounds/cityPoints", r -> fields(s, r));
        server.get("v1/grounds/recordHitGrounds", r -> hitFields(s, r));
        server.get("v1/grounds/rankList", r -> fieldDetail(s, r));
        server.get("v1/grounds/detailPoint", r -> fieldDetail(s, r));
        server.post("v1/grounds/userCreate", r -> createField(s, r));
        server.get("v1/runrecord/listDevice", r -> devices(s, r));
        server.post("v1/runrecord/bindDevice", r -> bindDevice(s, r));
        server.post("v1/runrecord/bindDevice4App", r -> bindDeviceTokens(s, r));
        server.post("v1/runrecord/unbindDevice", r -> unbindDevice(s, r));
        server.get("v1/runrecord/getBindStatus", r -> bindStatus(s, r));
        server.post("v1/runrecord/applySync", r -> applySync(s, r));
        server.post("v1/schedule/isExist", r -> trainingExists(s, r));
        server.get("v1/schedule/detailTrainCamp", r -> campDetail(s, r));
        server.get("v1/schedule/lists", r -> schedules(s, r));
        server.get("v1/schedule/detail", r -> scheduleDetail(s, r));
        server.post("v1/schedule/join", r -> joinTraining(s, r));
        server.post("v1/schedule/cancel", r -> cancelTraining(s, r));
    }

    // ---------------------------------------------------------------- fields

    private static boolean matches(JsonObject record, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(Store.text(record, key));
    }

    private static JsonElement fields(Store s, Req r) {
        JsonArray points = new JsonArray();
        for (JsonObject field : s.newestFirst("fields", f -> matches(f, "province", r.param("province"))
                && matches(f, "city", r.param("city")) && ("all".equals(r.param("flag")) || matches(f, "flag", r.param("flag"))))) {
            points.add(fieldView(s, field));
        }
        return Store.wrap("points", points);
    }

    private static JsonObject field(Store s, String id) throws ApiError {
        return s.existing("fields", "id", id, "跑场不存在");
    }

    /** A field with its creator and the number of runners who finished it. */
    private static JsonObject fieldView(Store s, JsonObject field) {
        JsonObject view = field.deepCopy();
        String id = Store.text(field, "id");
        List<JsonObject> runs = s.newestFirst("fieldRuns", run -> id.equals(Store.text(run, "fieldID")));
        view.addProperty("finishCount", runs.size());
        JsonObject creator = s.user(Store.text(field, "uid"));
        if (creator != null) {
            Store.copyAs(Store.hero(creator), view, "nickname", "headImg");
            view.add("isVip", Store.hero(creator).get("vip"));
            view.add("isMerchant", Store.hero(creator).get("merchant"));
        }
        return view;
    }

    private static JsonElement hitFields(Store s, Req r) throws ApiError {
        String uid = Store.uid(r.user());
        String record = r.required("recordID");
        JsonArray grounds = new JsonArray();
        for (JsonObject run : s.newestFirst("fieldRuns", run -> record.equals(Store.text(run, "recordID"))
                && uid.equals(Store.text(run, "uid")))) {
            grounds.add(fieldView(s, field(s, Store.text(run, "fieldID"))));
        }
        return Store.wrap("grounds", grounds);
    }

    /** The field's runners ranked by the given key (pace: lower first; distance: higher first). */
    private static JsonArray ranks(Store s, String fieldID, String key, boolean lowFirst) {
        List<JsonObject> runs = s.newestFirst("fieldRuns", run -> fieldID.equals(Store.text(run, "fieldID")));
        runs.sort((a, b) -> Double.compare(a.get(key).getAsDouble(), b.get(key).getAsDouble()) * (lowFirst ? 1 : -1));
        JsonArray out = new JsonArray();
        for (JsonObject run : runs) {
            JsonObject user = s.user(Store.text(run, "uid"));
            if (user == null) {
                continue;
            }
            JsonObject rank = new JsonObject();
            Store.copyAs(run, rank, "uid", "score=" + key);
            Store.copyAs(Store.hero(user), rank, "nickname", "headImg");
            rank.add("isVip", Store.hero(user).get("vip"));
            rank.addProperty("rank", out.size() + 1);
            out.add(rank);
        }
        return out;
    }

    private static JsonElement fieldDetail(Store s, Req r) throws ApiError {
        JsonObject field = field(s, r.required("id"));
        String id = Store.text(field, "id");
        JsonObject point = fieldView(s, field);
        point.add("paceRanks", ranks(s, id, "pace", true));
        point.add("distanceRanks", ranks(s, id, "distance", false));
        JsonArray rankList = new JsonArray();
        JsonObject pace = Store.wrap("data", ranks(s, id, "pace", true));
        pace.addProperty("name", "配速榜");
        rankList.add(pace);
        JsonObject out = Store.wrap("point", point);
        out.add("rankList", rankList);
        out.addProperty("shareUrl", s.baseUrl + "share/field/" + id);
        return out;
    }

    private static JsonElement createField(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonObject field = new JsonObject();
        field.addProperty("id", s.newId());
        for (Map.Entry<String, byte[]> part : r.parts.entrySet()) {
            field.addProperty(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
        }
        if (Store.text(field, "title") == null) {
            throw new ApiError(400, "请填写跑场名称");
        }
        field.addProperty("uid", Store.uid(me));
        s.list("fields").add(field);
        return Store.wrap("ground", fieldView(s, field));
    }

    // ---------------------------------------------------------------- devices

    private static JsonObject device(Store s, String id) throws ApiError {
        return s.existing("devices", "id", id, "设备不存在");
    }

    private static JsonObject binding(JsonObject user, String deviceID) {
        return Store.findIn(Store.arrayIn(user, "deviceBinds"), "deviceID", deviceID);
    }

    private static JsonElement devices(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonArray bound = new JsonArray();
        JsonArray unbound = new JsonArray();
        for (JsonElement element : s.list("devices")) {
            JsonObject device = element.getAsJsonObject().deepCopy();
            JsonObject binding = binding(me, Store.text(device, "id"));
            device.addProperty("bindStatus", binding == null ? 0 : 1);
            device.addProperty("bindStatusName", binding == null ? "未绑定" : "已绑定");
            if (binding != null) {
                Store.copyAs(binding, device, "userAccount");
            }
            (binding == null ? unbound : bound).add(device);
        }
        JsonObject out = Store.wrap("bind", bound);
        out.add("unbind", unbound);
        return out;
    }

    private static JsonObject deviceUser(JsonObject user) {
        JsonObject deviceUser = new JsonObject();
        deviceUser.addProperty("id", Store.uid(user));
        return Store.wrap("user", deviceUser);
    }

    /** Starts binding: answers the device's authorisation page; the app finishes with bindDevice4App. */
    private static JsonElement bindDevice(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonObject device = device(s, r.required("deviceID"));
        JsonObject out = deviceUser(me);
        out.addProperty("authUrl", Store.text(device, "redirectUrl"));
        return out;
    }

    private static JsonElement bindDeviceTokens(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        String id = Store.text(device(s, r.required("deviceID")), "id");
        if (r.text("access_token").isEmpty()) {
            throw new ApiError(400, "设备授权失败");
        }
        JsonObject binding = binding(me, id);
        if (binding == null) {
            binding = new JsonObject();
            binding.addProperty("deviceID", id);
            Store.arrayIn(me, "deviceBinds").add(binding);
        }
        binding.addProperty("userAccount", Store.uid(me));
        binding.addProperty("expires", Store.now() + r.number("expires_in", 0));
        return AccountApi.result(true);
    }

    /** The caller's binding of the asked device; 400 when it is not bound. */
    private static JsonObject boundDevice(Store s, Req r) throws ApiError {
        JsonObject binding = binding(r.user(), Store.text(device(s, r.required("deviceID")), "id"));
        if (binding == null) {
            throw new ApiError(400, "设备未绑定");
        }
        return binding;
    }

    private static JsonElement unbindDevice(Store s, Req r) throws ApiError {
        Store.arrayIn(r.user(), "deviceBinds").remove(boundDevice(s, r));
        return deviceUser(r.user());
    }

    private static JsonElement bindStatus(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        String id = Store.text(device(s, r.required("deviceID")), "id");
        JsonObject user = new JsonObject();
        user.addProperty("status", binding(me, id) == null ? "0" : "1");
        return Store.wrap("user", user);
    }

    private static JsonElement applySync(Store s, Req r) throws ApiError {
        boundDevice(s, r).addProperty("syncRequested", Store.now());
        return deviceUser(r.user());
    }

    // ---------------------------------------------------------------- training camps

    private static JsonObject camp(Store s, String id) throws ApiError {
        return s.existing("trainCamps", "id", id, "训练营不存在");
    }

    private static JsonObject campView(JsonObject camp) {
        JsonObject view = camp.deepCopy();
        view.remove("schedules");
        view.remove("scheduleTypes");
        return view;
    }

    private static JsonObject joined(JsonObject user, String campID) {
        return Store.findIn(Store.arrayIn(user, "trainings"), "trainCampID", campID);
    }

    private static JsonElement trainingExists(Store s, Req r) throws ApiError {
        String campID = Store.text(camp(s, r.required("trainCampID")), "id");
        JsonObject mine = joined(r.user(), campID);
        JsonObject out = new JsonObject();
        out.addProperty("isExist", mine != null);
        if (mine != null) {
            Store.copyAs(mine, out, "scheduleID", "myScheduleID=id");
        }
        return out;
    }

    private static JsonElement campDetail(Store s, Req r) throws ApiError {
        JsonObject camp = camp(s, r.required("id"));
        JsonObject out = Store.wrap("trainCamp", campView(camp));
        out.add("scheduleTypes", Store.arrayIn(camp, "scheduleTypes").deepCopy());
        return out;
    }

    private static JsonObject scheduleView(JsonObject schedule, JsonObject mine) {
        JsonObject view = schedule.deepCopy();
        view.remove("dayPlans");
        view.addProperty("scheduleID", Store.text(schedule, "id"));
        view.addProperty("selected", mine != null && Store.text(schedule, "id").equals(Store.text(mine, "scheduleID")));
        if (view.get("selected").getAsBoolean() && mine.has("startTime")) {
            // the joiner's plan runs its days from the start they chose
            long start = mine.get("startTime").getAsLong();
            view.addProperty("startTime", start);
            view.addProperty("endTime", start + schedule.get("days").getAsLong() * 86400);
        }
        return view;
    }

    private static JsonElement schedules(Store s, Req r) throws ApiError {
        JsonObject camp = camp(s, r.required("trainCampID"));
        JsonObject mine = r.userOrNull() == null ? null : joined(r.user(), Store.text(camp, "id"));
        String type = r.text("type");
        JsonArray datas = new JsonArray();
        for (JsonElement element : Store.arrayIn(camp, "schedules")) {
            JsonObject schedule = element.getAsJsonObject();
            if ("0".equals(type) || type.isEmpty() || type.equals(Store.text(schedule, "type"))) {
                datas.add(scheduleView(schedule, mine));
            }
        }
        return Store.wrap("datas", datas);
    }

    private static JsonObject schedule(JsonObject camp, String id) throws ApiError {
        return Store.existingIn(Store.arrayIn(camp, "schedules"), "id", id, "训练计划不存在");
    }

    private static JsonElement scheduleDetail(Store s, Req r) throws ApiError {
        JsonObject camp = camp(s, r.required("trainCampID"));
        JsonObject schedule = schedule(camp, r.required("id"));
        JsonObject mine = r.userOrNull() == null ? null : joined(r.user(), Store.text(camp, "id"));
        JsonObject out = Store.wrap("schedule", scheduleView(schedule, mine));
        JsonArray days = Store.arrayIn(schedule, "dayPlans").deepCopy();
        for (JsonElement day : days) {
            // a joined plan's days fall one a day from the joiner's start
            if (mine != null) {
                day.getAsJsonObject().addProperty("ymd", mine.get("startTime").getAsLong()
                        + (day.getAsJsonObject().get("index").getAsLong() - 1) * 86400);
            }
        }
        out.add("scheduleDetails", days);
        out.add("trainCamp", campView(camp));
        return out;
    }

    private static JsonElement joinTraining(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonObject camp = camp(s, r.required("trainCampID"));
        String campID = Store.text(camp, "id");
        if (joined(me, campID) != null) {
            throw new ApiError(400, "已加入该训练营");
        }
        JsonArray all = Store.arrayIn(camp, "schedules");
        JsonObject schedule = r.text("scheduleID").isEmpty() ? all.get(0).getAsJsonObject() : schedule(camp, r.text("scheduleID"));
        JsonObject mine = new JsonObject();
        mine.addProperty("id", s.newId());
        mine.addProperty("trainCampID", campID);
        mine.addProperty("scheduleID", Store.text(schedule, "id"));
        long start = r.longNumber("startTime", Store.now());
        mine.addProperty("startTime", start);
        Store.arrayIn(me, "trainings").add(mine);
        JsonObject view = scheduleView(schedule, mine);
        view.addProperty("id", Store.text(mine, "id"));
        view.addProperty("startTime", start);
        return Store.wrap("mySchedule", view);
    }

    private static JsonElement cancelTraining(Store s, Req r) throws ApiError {
        JsonObject me = r.user();
        JsonObject mine = joined(me, Store.text(camp(s, r.required("trainCampID")), "id"));
        if (mine == null) {
            throw new ApiError(400, "未加入该训练营");
        }
        Store.arrayIn(me, "trainings").remove(mine);
        mine.addProperty("cancelReasonType", r.text("cancelReasonType"));
        mine.addProperty("cancelReason", r.text("cancelReason"));
        return new JsonObject();
    }
}
