// Stand-in for the app's backend server: the older ButterKnife screens' login, registration, verification codes and passwords.
package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.ApiError;

/**
 * Answers {code, msg, data}, code 0 on success (OldUiApi.answer). Passwords come as MD5 hex and
 * are compared as AccountApi compares them. A code is sent to a phone or e-mail for a kind of use
 * (type 1 code login, 2 password recovery, 3 registration, 4 binding): a registration's account
 * must be free, a login's or recovery's must exist. Logged in, a user gets the token the older
 * screens send (kept as "oldToken"); users made here are the data file's kind of user.
 */
final class OldAccountApi {

    private OldAccountApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.post("old/account/login", r -> login(s, r));
        server.post("old/code/send", r -> step(() -> {
            sendCode(s, r.text("account").trim(), r.text("type"));
            return OldUiApi.answer(0, "验证码已发送", null);
        }));
        server.post("old/code/verify", r -> verifyCode(s, r));
        server.post("old/code/login", r -> step(() -> loggedIn(s, codeLogin(s, r.text("account"), r.text("code")))));
        server.post("old/register", r -> step(() -> loggedIn(s, register(s, r, r.text("code")))));
        server.post("old/third/login", r -> thirdLogin(s, r));
        server.post("old/third/register", r -> thirdRegister(s, r));
        server.post("old/third/bind", r -> step(() -> loggedIn(s, thirdBind(s, r, r.text("code")))));
        server.post("old/user/bind", r -> OldUiApi.withUser(s, r, u -> step(() -> {
            bind(s, u, r, r.text("code"));
            return OldUiApi.answer(0, "", null);
        })));
        server.post("old/password/reset", r -> step(() -> {
            reset(s, r.text("username"), r.text("code"), r.text("password"));
            return OldUiApi.answer(0, "", null);
        }));
        server.post("old/password/change", r -> OldUiApi.withUser(s, r, u -> change(u, r.text("old_password"), r.text("password"))));
        server.post("old/password/verify", r -> OldUiApi.withUser(s, r, u -> AccountApi.passwordMatches(u, r.text("password"))
                ? OldUiApi.answer(0, "", null) : OldUiApi.answer(1, "密码错误", null)));
        server.post("old/account/update", r -> OldUiApi.withUser(s, r, u -> update(u, r)));
        server.post("old/logout", r -> OldUiApi.withUser(s, r, u -> {
            u.remove("oldToken");
            return OldUiApi.answer(0, "", null);
        }));
        server.post("old/user/image", r -> OldUiApi.withUser(s, r, u -> image(s, r.parts.get("image"), "idphoto")));
        server.get("old/signins", r -> OldUiApi.withUser(s, r, u -> signins(s, u)));
        server.post("old/user/unbind", r -> OldUiApi.withUser(s, r, u -> unbind(u, r.text("key"))));
    }

    private static JsonObject refused(String msg) {
        return OldUiApi.answer(1, msg, null);
    }

    /** A step of the work below, which the lanvarex mala/ endpoints share: refused with an ApiError's message. */
    interface Step {
        JsonObject run() throws ApiError;
    }

    /** The step's answer, or its refusal as the older screens read it. */
    private static JsonObject step(Step step) {
        try {
            return step.run();
        } catch (ApiError e) {
            return refused(e.getMessage());
        }
    }

    /** The user logged in: a new token, and the user as the older screens read him. */
    private static JsonObject loggedIn(Store s, JsonObject user) {
        user.addProperty("oldToken", s.newToken());
        return OldUiApi.answer(0, "", OldUiApi.account(user));
    }

    private static JsonObject login(Store s, Req r) {
        JsonObject user = s.userByName(r.text("username"));
        if (user == null || !AccountApi.passwordMatches(user, r.text("password"))) {
            return refused("用户名或密码错误");
        }
        return loggedIn(s, user);
    }

    /** Sends a code to name (printed to the log) for the kind of use type names. */
    static void sendCode(Store s, String name, String type) throws ApiError {
        if (name.isEmpty()) {
            throw new ApiError(400, "请输入手机号或邮箱");
        }
        boolean known = s.userByName(name) != null;
        if ("3".equals(type) && known) {
            throw new ApiError(400, "该账号已注册");
        }
        if (("1".equals(type) || "2".equals(type)) && !known) {
            throw new ApiError(400, "该账号未注册");
        }
        String code = s.newCode();
        s.codes.put(name, code);
        Store.log("verification code for " + name + ": " + code);
    }

    private static boolean codeMatches(Store s, String name, String code) {
        String sent = s.codes.get(name);
        return sent != null && sent.equals(code);
    }

    private static JsonObject verifyCode(Store s, Req r) {
        return codeMatches(s, r.text("account"), r.text("code")) ? OldUiApi.answer(0, "", null) : refused("验证码错误");
    }

    /** The user of name, with the code sent to it. */
    static JsonObject codeLogin(Store s, String name, String code) throws ApiError {
        if (!codeMatches(s, name, code)) {
            throw new ApiError(400, "验证码错误");
        }
        s.codes.remove(name);
        JsonObject user = s.userByName(name);
        if (user == null) {
            throw new ApiError(400, "该账号未注册");
        }
        return user;
    }

    private static JsonObject newUser(Store s) {
        JsonObject user = new JsonObject();
        String uid = s.newId();
        user.addProperty("uid", uid);
        JsonObject hero = new JsonObject();
        hero.addProperty("heroID", uid);
        hero.addProperty("pubid", uid);
        hero.addProperty("nickname", "");
        user.add("hero", hero);
        s.list("users").add(user);
        return user;
    }

    /** The new user of the phone or e-mail (username) the code was sent to, with the password (MD5). */
    static JsonObject register(Store s, Req r, String code) throws ApiError {
        String name = r.text("username").trim();
        if (s.userByName(name) != null) {
            throw new ApiError(400, "该账号已注册");
        }
        if (!codeMatches(s, name, code)) {
            throw new ApiError(400, "验证码错误");
        }
        s.codes.remove(name);
        JsonObject user = newUser(s);
        user.addProperty(name.contains("@") ? "email" : "phone", name);
        AccountApi.setPassword(user, r.text("password"));
        Store.log("registered user " + Store.uid(user) + " (" + name + ")");
        return user;
    }

    /** The platform's open id the request names (wx_open_id, qq_open_id or wb_open_id) and its key. */
    static String[] openId(Req r) {
        for (String key : new String[]{"wx_open_id", "qq_open_id", "wb_open_id"}) {
            if (!r.text(key).isEmpty()) {
                return new String[]{key, r.text(key)};
            }
        }
        return null;
    }

    private static JsonObject thirdLogin(Store s, Req r) {
        JsonObject user = thirdUser(s, r);
        return user == null ? refused("该账号未绑定") : loggedIn(s, user);
    }

    /** The user bound to the platform's open id the request names, or null. */
    static JsonObject thirdUser(Store s, Req r) {
        String[] id = openId(r);
        return id == null ? null : s.find("users", id[0], id[1]);
    }

    private static JsonObject thirdRegister(Store s, Req r) {
        String[] id = openId(r);
        if (id == null) {
            return refused("缺少第三方账号");
        }
        if (s.find("users", id[0], id[1]) != null) {
            return refused("该账号已注册");
        }
        JsonObject user = newUser(s);
        user.addProperty(id[0], id[1]);
        return loggedIn(s, user);
    }

    /** Gives the account of name (the code was sent to it) the password (MD5). */
    static void reset(Store s, String name, String code, String password) throws ApiError {
        JsonObject user = s.userByName(name);
        if (user == null) {
            throw new ApiError(400, "该账号未注册");
        }
        if (!codeMatches(s, name, code)) {
            throw new ApiError(400, "验证码错误");
        }
        s.codes.remove(name);
        AccountApi.setPassword(user, password);
    }

    /** Keeps an uploaded photo (of this kind); answers the address that serves it. */
    static JsonObject image(Store s, byte[] image, String kind) {
        return image != null ? OldUiApi.answer(0, "", new com.google.gson.JsonPrimitive(s.keepFile(image, kind))) : refused("请选择照片");
    }

    /** The old password (MD5) must match; then the new one (MD5) is kept. */
    static JsonObject change(JsonObject user, String oldPassword, String password) {
        if (!AccountApi.passwordMatches(user, oldPassword)) {
            return refused("原密码错误");
        }
        AccountApi.setPassword(user, password);
        return OldUiApi.answer(0, "", null);
    }

    /** Sets the fields the request names: the password (MD5) or the nickname. */
    private static JsonObject update(JsonObject user, Req r) {
        if (!r.text("password").isEmpty()) {
            AccountApi.setPassword(user, r.text("password"));
        }
        if (!r.text("nickname").isEmpty()) {
            Store.hero(user).addProperty("nickname", r.text("nickname"));
        }
        return OldUiApi.answer(0, "", OldUiApi.account(user));
    }

    /** Drops the platform's fields key names ("qq_open_id,qq") from the user. */
    static JsonObject unbind(JsonObject user, String key) {
        for (String field : key.split(",")) {
            user.remove(field.trim());
        }
        return OldUiApi.answer(0, "", OldUiApi.account(user));
    }

    /**
     * Binds the platform's user to the phone or e-mail (username) the code was sent to: the
     * account with it, or a new one, which is returned.
     */
    static JsonObject thirdBind(Store s, Req r, String code) throws ApiError {
        String name = r.text("username").trim();
        if (openId(r) == null) {
            throw new ApiError(400, "缺少第三方账号");
        }
        if (!codeMatches(s, name, code)) {
            throw new ApiError(400, "验证码错误");
        }
        s.codes.remove(name);
        JsonObject user = s.userByName(name);
        if (user == null) {
            user = newUser(s);
            user.addProperty(name.contains("@") ? "email" : "phone", name);
        }
        bindThird(user, r);
        return user;
    }

    /** Gives the user the platform's open id and nickname (wechat, qq or weibo) that the request names. */
    static void bindThird(JsonObject user, Req r) {
        String[] id = openId(r);
        user.addProperty(id[0], id[1]);
        String nameField = id[0].startsWith("wx") ? "wechat" : id[0].startsWith("qq") ? "qq" : "weibo";
        user.addProperty(nameField, r.text(nameField));
    }

    /** Binds the phone (mobile_phone) or e-mail the code was sent to; refused when another account has it. */
    static void bind(Store s, JsonObject user, Req r, String code) throws ApiError {
        boolean phone = !r.text("mobile_phone").isEmpty();
        String name = phone ? r.text("mobile_phone") : r.text("email");
        if (!codeMatches(s, name, code)) {
            throw new ApiError(400, "验证码错误");
        }
        JsonObject other = s.userByName(name);
        if (other != null && other != user) {
            throw new ApiError(400, "该账号已被绑定");
        }
        s.codes.remove(name);
        user.addProperty(phone ? "phone" : "email", name);
    }

    /**
     * The user's sign-ups ("applications" for "matches", cancelled ones left out) as the older
     * screens' Signin reads them, the latest race first: the race, the entry type, its fee and start day (Beijing time).
     */
    private static JsonObject signins(Store s, JsonObject user) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : s.list("applications")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject match = s.find("matches", "id", Store.text(entry, "matchID"));
            if (!Store.uid(user).equals(Store.text(entry, "uid")) || match == null || "cancelled".equals(Store.text(entry, "status"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_event_id", Store.text(entry, "id"));
            row.addProperty("event_m_id", Store.text(match, "id"));
            row.addProperty("name", Store.text(match, "name"));
            row.addProperty("event_type", Store.text(entry, "name"));
            row.addProperty("price", entry.has("fee") ? Store.text(entry, "fee") : "");
            row.addProperty("img_url", Store.text(match, "pic"));
            // as the old sign-up detail reads it: 2 not paid yet, 6 signed up
            row.addProperty("status", "paid".equals(Store.text(entry, "status")) ? 6 : 2);
            row.addProperty("start_time", java.time.Instant.ofEpochSecond(match.get("beginTime").getAsLong())
                    .atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate().toString());
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("start_time").getAsString().compareTo(a.get("start_time").getAsString()));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        rows.forEach(list::add);
        return OldUiApi.answer(0, "", list);
    }
}
