// Stand-in for the app's backend server: match filters and keywords, entry forms, race photos, achievement certificates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer.ApiError;

/**
 * Per user: "entryForms" {id, name, identCard, isDefault}, "claimedPhotos" (photo ids) and
 * "certificates" (the app's AchievementCert keys). Race photos {id, activityID, cno, bigImage,
 * smallImage, ratio} belong to photo activities {id, name, runtime}; a runner finds them by bib
 * number (cno) and claims them into an album of that activity.
 */
final class RecordApi {

    private RecordApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("v2/match/conditions4App", r -> Store.wrap("conditions", s.data.get("matchConditions").deepCopy()));
        server.get("v4/conf/conditions4App", r -> Store.wrap("conditions", nestedConditions(s)));
        server.get("v2/match/keywords", r -> s.data.get("matchKeywords").deepCopy());
        server.get("v2/player/listsLinkmanInfo", RecordApi::entryForms);
        server.post("v2/player/setDefaultLinkmanInfo", RecordApi::setDefaultForm);
        server.post("v2/player/deleteLinkmanInfo", RecordApi::deleteForm);
        server.get("v1/shoot/activities", r -> Store.wrap("activities", s.list("photoActivities").deepCopy()));
        server.get("v1/shoot/searchImages", r -> searchPhotos(s, r));
        server.post("v1/shoot/claimImages", r -> claimPhotos(s, r));
        server.post("v1/shoot/removeImages", RecordApi::removePhotos);
        server.get("v1/shoot/userAlbums", r -> albums(s, r));
        server.get("v1/shoot/imagesByAlbumsID", r -> albumPhotos(s, r));
        server.get("v1/userCertificate/lists", r -> Store.wrap("datas", Store.arrayIn(r.user(), "certificates").deepCopy()));
        server.get("v1/userCertificate/detail", RecordApi::certificateDetail);
        server.post("v1/userCertificate/create", r -> saveCertificate(s, r, null));
        server.post("v1/userCertificate/update", r -> saveCertificate(s, r, r.required("userCertificate[id]")));
        server.post("v1/userCertificate/del", RecordApi::deleteCertificate);
        server.post("v1/userCertificate/finishedMatches", r -> finishedMatches(s, r));
    }

    private static JsonObject result(String result) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        return out;
    }

    /** The filter conditions with each option's children (pid = its id) in its list. */
    private static JsonArray nestedConditions(Store s) {
        JsonArray conditions = s.data.get("matchConditions").deepCopy().getAsJsonArray();
        for (JsonElement condition : conditions) {
            JsonArray parents = new JsonArray();
            JsonArray options = condition.getAsJsonObject().getAsJsonArray("options");
            for (JsonElement option : options) {
                if ("0".equals(Store.text(option.getAsJsonObject(), "pid"))) {
                    for (JsonElement child : options) {
                        if (Store.text(option.getAsJsonObject(), "id").equals(Store.text(child.getAsJsonObject(), "pid"))) {
                            Store.arrayIn(option.getAsJsonObject(), "list").add(child);
                        }
                    }
                    parents.add(option);
                }
            }
            condition.getAsJsonObject().add("options", parents);
        }
        return conditions;
    }

    // ---------------------------------------------------------------- entry forms

    private static JsonElement entryForms(Req r) throws ApiError {
        JsonArray list = new JsonArray();
        for (JsonElement form : Store.arrayIn(r.user(), "entryForms")) {
            list.add(Store.wrap("entryFormEntity", form.deepCopy()));
        }
        return Store.wrap("entryFormList", list);
    }

    private static JsonObject form(Req r) throws ApiError {
        return Store.existingIn(Store.arrayIn(r.user(), "entryForms"), "id", r.required("linkmanInfoID"), "报名信息不存在");
    }

    private static JsonElement setDefaultForm(Req r) throws ApiError {
        JsonObject chosen = form(r);
        for (JsonElement form : Store.arrayIn(r.user(), "entryForms")) {
            form.getAsJsonObject().addProperty("isDefault", form == chosen ? 1 : 0);
        }
        return AccountApi.result(true);
    }

    private static JsonElement deleteForm(Req r) throws ApiError {
        JsonObject form = form(r);
        Store.arrayIn(r.user(), "entryForms").remove(form);
        return result("success");
    }

    // ---------------------------------------------------------------- race photos

    private static JsonElement searchPhotos(Store s, Req r) {
        String activity = r.text("activityID");
        String cno = r.text("cno");
        return Store.wrap("images", toArray(s.newestFirst("photos", p -> activity.equals(Store.text(p, "activityID"))
                && (cno.isEmpty() || cno.equals(Store.text(p, "cno"))))));
    }

    private static JsonArray toArray(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject record : records) {
            out.add(record.deepCopy());
        }
        return out;
    }

    private static JsonElement claimPhotos(Store s, Req r) throws ApiError {
        JsonArray claimed = Store.arrayIn(r.user(), "claimedPhotos");
        String activity = r.required("activityID");
        for (String id : r.required("baseImagesIDs").split(",")) {
            JsonObject photo = s.find("photos", "id", id.trim());
            if (photo == null || !activity.equals(Store.text(photo, "activityID"))) {
                throw new ApiError(404, "照片不存在");
            }
            JsonPrimitive claim = new JsonPrimitive(id.trim());
            if (!claimed.contains(claim)) {
                claimed.add(claim);
            }
        }
        return result("success");
    }

    private static JsonElement removePhotos(Req r) throws ApiError {
        JsonArray claimed = Store.arrayIn(r.user(), "claimedPhotos");
        for (String id : r.required("imageIDs").split(",")) {
            claimed.remove(new JsonPrimitive(id.trim()));
        }
        return result("success");
    }

    private static List<JsonObject> claimed(Store s, Req r, String activity) throws ApiError {
        List<String> ids = new ArrayList<>();
        Store.arrayIn(r.user(), "claimedPhotos").forEach(id -> ids.add(id.getAsString()));
        return s.newestFirst("photos", p -> ids.contains(Store.text(p, "id"))
                && (activity == null || activity.equals(Store.text(p, "activityID"))));
    }

    /** One album a photo activity the caller claimed photos of; the album id is the activity id. */
    private static JsonElement albums(Store s, Req r) throws ApiError {
        JsonArray albums = new JsonArray();
        for (JsonElement element : s.list("photoActivities")) {
            JsonObject activity = element.getAsJsonObject();
            List<JsonObject> photos = claimed(s, r, Store.text(activity, "id"));
            if (!photos.isEmpty()) {
                JsonObject album = new JsonObject();
                Store.copyAs(activity, album, "id", "activityID=id", "name", "runtime");
                album.addProperty("imagesTotal", photos.size());
                album.addProperty("profileImage", Store.text(photos.get(0), "smallImage"));
                albums.add(album);
            }
        }
        return Store.wrap("albums", albums);
    }

    private static JsonElement albumPhotos(Store s, Req r) throws ApiError {
        return Store.wrap("images", toArray(claimed(s, r, r.required("albumsID"))));
    }

    // ---------------------------------------------------------------- certificates

    private static JsonElement certificateDetail(Req r) throws ApiError {
        JsonArray all = Store.arrayIn(r.user(), "certificates");
        if (all.size() == 0) {
            throw new ApiError(404, "暂无成绩证书");
        }
        return Store.wrap("userCertificate", all.get(all.size() - 1).deepCopy());
    }

    private static final List<String> CERT_FIELDS = Arrays.asList("pName", "matchID", "matchName", "matchTypeName",
            "competitionTime", "scoreTime", "certificate", "CNO");

    /** Creates a certificate (id null) or updates the caller's one; only the parts sent change. */
    private static JsonElement saveCertificate(Store s, Req r, String id) throws ApiError {
        JsonArray all = Store.arrayIn(r.user(), "certificates");
        JsonObject cert = Store.findIn(all, "id", id);
        if (id != null && cert == null) {
            throw new ApiError(404, "成绩证书不存在");
        }
        if (cert == null) {
            cert = new JsonObject();
            cert.addProperty("id", s.newId());
            cert.addProperty("isAuthed", false);
            cert.addProperty("isChecked", false);
            all.add(cert);
        }
        for (String field : CERT_FIELDS) {
            String value = r.param("userCertificate[" + field + "]");
            if (value != null) {
                cert.addProperty("CNO".equals(field) ? "bib" : field, value);
            }
        }
        return cert.deepCopy();
    }

    private static JsonElement deleteCertificate(Req r) throws ApiError {
        JsonArray all = Store.arrayIn(r.user(), "certificates");
        JsonObject cert = Store.findIn(all, "id", r.required("id"));
        if (cert == null) {
            throw new ApiError(404, "成绩证书不存在");
        }
        all.remove(cert);
        return result("success");
    }

    /** The ended matches of the year, and the race types kept for them, as AchievementMatchesResponse. */
    private static JsonElement finishedMatches(Store s, Req r) {
        String year = r.text("year");
        JsonArray matches = new JsonArray();
        for (JsonElement element : s.list("matches")) {
            JsonObject match = element.getAsJsonObject();
            long end = match.get("endTime").getAsLong();
            String endYear = new java.text.SimpleDateFormat("yyyy", java.util.Locale.CHINA).format(new java.util.Date(end * 1000));
            if (end < Store.now() && (year.isEmpty() || year.equals(endYear))) {
                JsonObject item = new JsonObject();
                Store.copyAs(match, item, "id", "name", "competitionTime=beginTime");
                matches.add(item);
            }
        }
        JsonObject out = Store.wrap("matches", matches);
        out.add("matchTypes", s.data.get("matchTypes").deepCopy());
        return out;
    }
}
