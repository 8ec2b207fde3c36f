// Stand-in for the app's backend server: the oldest generation's mala/ profile photo, password and one-run calls (com.lanvarex profile, account and run screens).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Each call is the caller's (user_id and the login token, as MalaApi checks them) and does its work
 * through the older screens' step, answered as the mala/ screens read it: {status 1 | 0, message,
 * data}. A photo set is the user's headImg, which my_userInfo then gives; a changed password is the
 * one mala/login takes; a deleted run leaves my_runRecordList.
 */
final class MalaProfileApi {

    private MalaProfileApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("mala/unSetUserInfo", r -> MalaApi.withCaller(s, r, u -> unset(u, r.text("field_name"))));
        server.post("mala/my_setIcon", r -> MalaApi.withCaller(s, r, u -> setIcon(s, u, r)));
        server.post("mala/my_changePwd", r -> MalaApi.withCaller(s, r, u -> mala(OldAccountApi.change(u, r.text("password"),
                r.text("new_password")), "修改成功", null)));
        server.post("mala/my_verifyPwd", r -> MalaApi.withCaller(s, r, u -> AccountApi.passwordMatches(u, r.text("password"))
                ? done("验证成功", null) : MalaApi.fail("密码错误")));
        server.post("mala/run_getRunRecordDetail", r -> MalaApi.withCaller(s, r, u -> run(s, u, r.text("record_id"))));
        server.post("mala/my_runDataDelOne", r -> MalaApi.withCaller(s, r, u -> mala(OldRecordsApi.deleteRun(s, u, r.text("record_id")),
                "删除成功", null)));
    }

    /** An older screens' answer {code 0 | 1, msg} as {status 1 | 0, message}: done, or its refusal. */
    private static JsonObject mala(JsonObject old, String done, JsonElement data) {
        return old.get("code").getAsInt() == 0 ? done(done, data) : MalaApi.fail(Store.text(old, "msg"));
    }

    private static JsonObject done(String message, JsonElement data) {
        JsonObject reply = MalaApi.ok(data);
        reply.addProperty("message", message);
        return reply;
    }

    /** The photo ("icon") back to none, or the third-party account the fields name ("wx_open_id,wechat") unbound. */
    private static JsonObject unset(JsonObject user, String field) {
        JsonObject old = "icon".equals(field) ? OldFormsApi.resetField(user, field) : OldAccountApi.unbind(user, field);
        return mala(old, "设置成功", MalaApi.profile(user));
    }

    /** The uploaded photo (part "file") kept and made the user's; answers the user with its address as icon. */
    private static JsonObject setIcon(Store s, JsonObject user, Req r) {
        JsonObject old = OldAccountApi.image(s, r.parts.get("file"), "avatar");
        if (old.get("code").getAsInt() == 0) {
            Store.hero(user).addProperty("headImg", old.get("data").getAsString());
        }
        return mala(old, "设置成功", MalaApi.profile(user));
    }

    /**
     * The user's run in full, as the run's page reads it (distance in metres, take_time in seconds),
     * with its pace (seconds a km); status 4 when he has no such run.
     */
    private static JsonObject run(Store s, JsonObject user, String id) {
        JsonArray runs = id.isEmpty() ? new JsonArray() : OldRunApi.detail(s, user, id, false);
        if (runs.size() == 0) {
            JsonObject reply = MalaApi.fail("无跑步数据");
            reply.addProperty("status", 4);
            return reply;
        }
        JsonObject run = runs.get(0).getAsJsonObject();
        double km = run.get("distance").getAsDouble() / 1000;
        run.addProperty("pace", km > 0 ? Math.round(run.get("take_time").getAsDouble() / km) : 0);
        return MalaApi.ok(runs);
    }
}
