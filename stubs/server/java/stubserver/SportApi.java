// Stand-in for the app's backend server: run records, run strategy, medals, training plans, stats and uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer.ApiError;

/**
 * Run records {id, runnerID, distance, duration, startTime, endTime, status, sportType, ...} (the
 * app's RunRecordBriefBean keys); status 99 is deleted. Medals live on the user ("medals", each
 * {id, name, icon, img, obtain, obtainTime, ...}). Uploaded files are kept in memory and served
 * back under files/.
 */
final class SportApi {

    private SportApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("v2/oss/upload", r -> upload(s, r));
        server.get("v1/runrecord/lists", r -> runList(s, r));
        server.get("v1/runrecord/detail", r -> runDetail(s, r));
        server.get("v1/runrecord/track", r -> runTrack(s, r));
        server.post("v1/runrecord/update", SportApi::runUpdate);
        server.get("v1/runrecord/getStrategy", r -> strategy(s));
        server.get("v2/runrecord/getpb", r -> bests(s, r));
        server.get("v1/hero/listsMyMedals", SportApi::medals);
        server.get("v1/hero/getMedal", SportApi::medal);
        server.get("v1/cycle/nearPlans", SportApi::nearPlans);
        server.post("v1/cycle/stop", SportApi::stopPlan);
        server.post("v1/stat/action", r -> stat(s, r, "action"));
        server.post("v1/stat/report", r -> stat(s, r, "report"));
        server.get("v1/oss/signature", r -> ossSignature(s, r));
        server.get("v1/moments/category/lists", r -> categories(s));
        server.get("v2/moments/detailTopic", r -> topic(s, r));
    }

    /**
     * The user's records whose status is one of the asked ones ("1", or a set like "{1,2,3,99}");
     * without a status, all but the deleted ones.
     */
    private static List<JsonObject> records(Store s, String uid, String status) {
        List<String> wanted = status == null || status.isEmpty() ? null
                : Arrays.asList(status.replaceAll("[{}\\[\\] ]", "").split(","));
        return s.newestFirst("runRecords", rec -> uid.equals(Store.text(rec, "runnerID"))
                && (wanted == null ? !"99".equals(Store.text(rec, "status")) : wanted.contains(Store.text(rec, "status"))));
    }

    /** The caller's run records; a visitor has none. */
    private static JsonElement runList(Store s, Req r) {
        JsonArray records = new JsonArray();
        String uid = r.userOrNull() == null ? "" : Store.uid(r.userOrNull());
        for (JsonObject record : records(s, uid, r.param("status"))) {
            JsonObject item = new JsonObject();
            item.add("record", recordView(s, record));
            records.add(item);
        }
        return Store.wrap("records", records);
    }

    private static JsonObject ownRecord(Req r) throws ApiError {
        return r.owned("runRecords", "id", r.required("id"), "runnerID", "跑步记录不存在");
    }

    /** A record as answered: its stored track (the run's whole JSON) is served apart, at its ossUrl. */
    private static JsonObject recordView(Store s, JsonObject record) {
        JsonObject view = record.deepCopy();
        if (view.remove("track") != null) {
            view.addProperty("ossUrl", s.baseUrl + "v1/runrecord/track?id=" + Store.text(record, "id"));
        }
        return view;
    }

    /** A record's track, read like a stored file: by its address, without the user's token. */
    private static JsonElement runTrack(Store s, Req r) throws ApiError {
        JsonObject record = s.find("runRecords", "id", r.required("id"));
        JsonElement track = record == null ? null : record.get("track");
        if (track == null) {
            throw new ApiError(404, "轨迹不存在");
        }
        return track.deepCopy();
    }

    private static JsonElement runDetail(Store s, Req r) throws ApiError {
        JsonObject record = ownRecord(r);
        JsonObject out = new JsonObject();
        out.add("record", recordView(s, record));
        out.addProperty("contrail", Store.text(record, "contrail"));
        return out;
    }

    /** Changes a record's status (99 deletes it) or sport type; answers the record and no new bests. */
    private static JsonElement runUpdate(Req r) throws ApiError {
        JsonObject record = ownRecord(r);
        if (r.param("status") != null) {
            record.addProperty("status", r.number("status", 1));
        }
        if (r.param("sportType") != null) {
            record.addProperty("sportType", r.text("sportType"));
        }
        JsonObject out = new JsonObject();
        out.add("record", record.deepCopy());
        out.add("pbs", new JsonArray());
        return out;
    }

    /** One personal best: the record that is first when ordered by key (ascending when lowFirst). */
    private static JsonObject best(List<JsonObject> records, String name, String key, boolean lowFirst, String unit) {
        JsonObject best = null;
        for (JsonObject record : records) {
            double value = record.get(key).getAsDouble();
            if (value > 0 && (best == null || (value < best.get(key).getAsDouble()) == lowFirst)) {
                best = record;
            }
        }
        if (best == null) {
            return null;
        }
        JsonObject pb = new JsonObject();
        pb.addProperty("name", name);
        pb.addProperty("detail", best.get(key).getAsString() + unit);
        pb.addProperty("img", "");
        pb.addProperty("recordID", Store.text(best, "id"));
        return pb;
    }

    /** The caller's personal bests, taken from the stored run records. */
    private static JsonElement bests(Store s, Req r) throws ApiError {
        List<JsonObject> records = records(s, Store.uid(r.user()), null);
        JsonArray pbs = new JsonArray();
        for (JsonObject pb : new JsonObject[]{best(records, "最远距离", "distance", false, "米"),
                best(records, "最快配速", "pace", true, "秒/公里"), best(records, "最长时间", "duration", false, "秒")}) {
            if (pb != null) {
                pbs.add(pb);
            }
        }
        JsonObject out = Store.wrap("pb", pbs);
        out.addProperty("title", "个人最佳");
        return out;
    }

    private static JsonElement strategy(Store s) {
        return Store.wrap("strategy", s.data.get("runStrategy").deepCopy());
    }

    private static JsonElement medals(Req r) throws ApiError {
        JsonArray medals = new JsonArray();
        int obtained = 0;
        for (JsonElement medal : Store.arrayIn(r.user(), "medals")) {
            JsonObject item = new JsonObject();
            item.add("medal", medal.deepCopy());
            medals.add(item);
            if (medal.getAsJsonObject().has("obtain") && medal.getAsJsonObject().get("obtain").getAsInt() == 1) {
                obtained++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", obtained);
        out.add("medals", medals);
        return out;
    }

    private static JsonElement medal(Req r) throws ApiError {
        return Store.wrap("medal", Store.existingIn(Store.arrayIn(r.user(), "medals"), "id", r.required("id"), "奖牌不存在").deepCopy());
    }

    /** The caller's running training plan, or an answer without plans when none runs. */
    private static JsonElement nearPlans(Req r) throws ApiError {
        JsonElement plan = r.user().get("trainingPlan");
        return plan == null ? new JsonObject() : plan.deepCopy();
    }

    private static JsonElement stopPlan(Req r) throws ApiError {
        JsonObject user = r.user();
        JsonElement plan = user.get("trainingPlan");
        if (plan == null || !r.text("cycleID").equals(Store.text(plan.getAsJsonObject(), "cycleID"))) {
            throw new ApiError(404, "训练计划不存在");
        }
        user.remove("trainingPlan");
        return new JsonObject();
    }

    /** Keeps an app statistics event or report (with the sender, when logged in). */
    private static JsonElement stat(Store s, Req r, String kind) {
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        JsonObject user = r.userOrNull();
        entry.addProperty("uid", user == null ? "" : Store.uid(user));
        entry.addProperty("createtime", Store.now());
        JsonObject fields = new JsonObject();
        r.params.forEach(fields::addProperty);
        entry.add("fields", fields);
        s.list("stats").add(entry);
        JsonObject out = new JsonObject();
        out.addProperty("result", "success");
        return out;
    }

    /**
     * The upload ticket: this server takes the uploads itself (v2/oss/upload), so Open is 0 and
     * the domain is this server; the credentials are a fresh token valid for an hour.
     */
    private static JsonElement ossSignature(Store s, Req r) throws ApiError {
        r.user();
        JsonObject credentials = new JsonObject();
        credentials.addProperty("AccessKeyId", "stub");
        credentials.addProperty("AccessKeySecret", s.newToken());
        credentials.addProperty("SecurityToken", s.newToken());
        credentials.addProperty("Expiration", String.valueOf(Store.now() + 3600));
        JsonObject out = new JsonObject();
        out.addProperty("Open", 0);
        out.addProperty("Bucket", r.text("scope"));
        out.addProperty("Domain", s.baseUrl + "files/");
        out.addProperty("Endpoint", s.baseUrl + "v2/oss/upload");
        out.addProperty("Resource", r.text("tag") + "-" + r.text("md5") + "." + r.text("fileType"));
        out.add("Credentials", credentials);
        return out;
    }

    private static JsonElement upload(Store s, Req r) throws ApiError {
        r.user();
        byte[] file = r.parts.get("file");
        if (file == null || file.length == 0) {
            throw new ApiError(400, "未收到文件");
        }
        String kind = r.text("scope").isEmpty() ? "upload" : r.text("scope");
        JsonObject out = new JsonObject();
        out.addProperty("url", s.keepFile(file, kind));
        return out;
    }

    private static JsonElement categories(Store s) {
        return Store.wrap("datas", s.list("categories").deepCopy());
    }

    private static JsonElement topic(Store s, Req r) throws ApiError {
        JsonObject topic = s.find("topics", "id", r.required("id"));
        if (topic == null) {
            throw new ApiError(404, "话题不存在");
        }
        return Store.wrap("topic", topic.deepCopy());
    }
}
