// Stand-in for the app's backend server: the oldest generation's mala/ account calls (codes, register, code login, password retrieval, third-party login and binding, the profile's body data, password and e-mail).
package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.ApiError;

/**
 * The work is OldAccountApi's steps (codes, register, code login, password reset, third-party
 * login, bind). The lanvarex screens compare the code typed with the one msgCode/emailCode
 * answers, and send none with the call that follows: that call takes the code waiting for its name,
 * so it is refused when none was sent. These screens show a code refusal's message, and 绑定's
 * failure, under status 2.
 */
final class MalaAccountApi {

    private MalaAccountApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("mala/msgCode", r -> sendCode(s, r, "mobile"));
        server.post("mala/emailCode", r -> sendCode(s, r, "email"));
        server.post("mala/register", r -> signed(r, () -> loggedIn(s, OldAccountApi.register(s, r, waiting(s, "username", r)))));
        server.post("mala/codeLogin", r -> signed(r, () -> loggedIn(s, OldAccountApi.codeLogin(s, r.text("username"), waiting(s, "username", r)))));
        server.post("mala/findPwd", r -> signed(r, () -> {
            OldAccountApi.reset(s, r.text("username"), waiting(s, "username", r), r.text("newpass"));
            return MalaApi.ok(new JsonObject());
        }));
        server.post("mala/otherLogin", r -> signed(r, () -> otherLogin(s, r)));
        server.post("mala/improve_information", r -> improve(s, r));
        server.post("mala/my_account_binding", r -> binding(s, r));
    }

    /** The code waiting for the name the request's field holds, or null. */
    private static String waiting(Store s, String field, Req r) {
        return s.codes.get(r.text(field).trim());
    }

    /** A signed request's step, or its refusal. */
    private static JsonObject signed(Req r, OldAccountApi.Step step) {
        if (!MalaApi.signed(r)) {
            return MalaApi.fail("签名错误");
        }
        try {
            return step.run();
        } catch (ApiError e) {
            return MalaApi.fail(e.getMessage());
        }
    }

    private static JsonObject refused(String message) {
        JsonObject reply = MalaApi.fail(message);
        reply.addProperty("status", 2);
        return reply;
    }

    /** Sends a code to the phone (mobile) or e-mail; type as OldAccountApi's (none for a code login). */
    private static JsonObject sendCode(Store s, Req r, String field) {
        if (!MalaApi.signed(r)) {
            return refused("签名错误");
        }
        String name = r.text(field).trim();
        try {
            OldAccountApi.sendCode(s, name, r.text("type"));
        } catch (ApiError e) {
            return refused(e.getMessage());
        }
        JsonObject d = new JsonObject();
        d.addProperty("code", s.codes.get(name));
        JsonObject reply = MalaApi.ok(d);
        reply.addProperty("message", "验证码已发送");
        return reply;
    }

    /** The user logged in with a new token, as the login screens read him. */
    private static JsonObject loggedIn(Store s, JsonObject user) {
        user.addProperty("malaToken", s.newToken());
        return MalaApi.ok(account(user));
    }

    /** MalaApi.profile, with the user's id again as user_id, his platforms' open ids, and whether he has a password ("1" or "0"). */
    private static JsonObject account(JsonObject user) {
        JsonObject a = MalaApi.profile(user);
        a.addProperty("user_id", Store.uid(user));
        for (String key : new String[]{"wx_open_id", "qq_open_id", "wb_open_id"}) {
            a.addProperty(key, user.has(key) ? Store.text(user, key) : "");
        }
        a.addProperty("password", user.has("password") || user.has("passMd5") ? "1" : "0");
        return a;
    }

    /**
     * The platform's user (its open id and nickname): the account bound to it logs in; with a
     * phone or e-mail (username) the code was sent to, it is bound to that account, or a new one.
     */
    private static JsonObject otherLogin(Store s, Req r) throws ApiError {
        if (!r.text("username").isEmpty()) {
            return loggedIn(s, OldAccountApi.thirdBind(s, r, waiting(s, "username", r)));
        }
        JsonObject user = OldAccountApi.thirdUser(s, r);
        return user == null ? MalaApi.fail("该账号未绑定") : loggedIn(s, user);
    }

    /**
     * The caller's profile fields that the request holds: sex (1 or 2), height (metres) and weight
     * (kg) as OldFormsApi keeps them, the password (MD5), or the e-mail the code was sent to.
     */
    private static JsonObject improve(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return MalaApi.fail("请重新登录");
        }
        if (r.text("sex").isEmpty() && r.text("height").isEmpty() && r.text("weight").isEmpty()
                && r.text("password").isEmpty() && r.text("email").isEmpty()) {
            return MalaApi.fail("参数错误");
        }
        if (!r.text("sex").isEmpty() && !r.text("sex").matches("[12]")) {
            return MalaApi.fail("参数错误");
        }
        try {
            OldFormsApi.setBody(Store.hero(user), null, r);
        } catch (RuntimeException e) {
            return MalaApi.fail("参数错误");
        }
        if (!r.text("email").isEmpty()) {
            try {
                OldAccountApi.bind(s, user, r, waiting(s, "email", r));
            } catch (ApiError e) {
                return MalaApi.fail(e.getMessage());
            }
        }
        if (!r.text("sex").isEmpty()) {
            Store.hero(user).addProperty("sex", Integer.parseInt(r.text("sex")));
        }
        if (!r.text("password").isEmpty()) {
            AccountApi.setPassword(user, r.text("password"));
        }
        JsonObject reply = MalaApi.ok(account(user));
        reply.addProperty("message", "保存成功");
        return reply;
    }

    /** Binds the platform's user (its open id and nickname) to the caller; refused when another account has it. */
    private static JsonObject binding(Store s, Req r) {
        JsonObject user = MalaApi.caller(s, r);
        if (user == null) {
            return refused("请重新登录");
        }
        if (OldAccountApi.openId(r) == null) {
            return refused("缺少第三方账号");
        }
        JsonObject owner = OldAccountApi.thirdUser(s, r);
        if (owner != null && owner != user) {
            return refused("该账号已被其他用户绑定");
        }
        OldAccountApi.bindThird(user, r);
        return MalaApi.ok(account(user));
    }
}
