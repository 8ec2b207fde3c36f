// Stand-in for the app's backend server: account endpoints (codes, tokens, identity, password, hero profile).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import stubserver.StubServer.ApiError;

/**
 * Login types (the "type" field of v1/oauth2/access_token): 0 phone + password, 1 e-mail +
 * password (either also takes a code sent to that name), 5 phone + code, 6 e-mail + code;
 * 2 WeChat, 3 QQ, 4 Weibo and 9 digital identity log in a user bound to that id. Bind types: 0 phone, 1 e-mail, 2/3/4/9 as above. Passwords travel as
 * MD5 hex.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer server) {
        Store s = server.store;
        server.get("v1/message/code", r -> sendCode(s, r));
        server.post("v1/oauth2/access_token", r -> accessToken(s, r));
        server.post("v1/identity/regist", r -> regist(s, r));
        server.post("v1/password/reset", r -> reset(s, r));
        server.post("v1/password/check", r -> result(passwordMatches(r.user(), r.text("pass"))));
        server.get("v1/identity/get", r -> identity(r.user()));
        server.post("v1/identity/bind", r -> bind(s, r));
        server.post("v1/identity/canceled", r -> cancel(s, r));
        server.post("v1/uuid/bind", r -> scanLogin(s, r));
        server.get("v1/hero/profile", r -> heroProfile(s, r.user()));
        server.post("v1/hero/set", r -> heroSet(s, r));
        server.post("v1/hero/upLoadAvatar", r -> heroAvatar(s, r));
        server.post("v1/notify/subscribePush", r -> subscribePush(r));
        server.get("v1/personalRecommendAdSwitch/status", r -> adSwitch(r, null));
        server.get("v1/personalRecommendAdSwitch/open", r -> adSwitch(r, 1));
        server.get("v1/personalRecommendAdSwitch/close", r -> adSwitch(r, -1));
    }

    static JsonObject result(boolean result) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        return out;
    }

    private static JsonElement sendCode(Store s, Req r) throws ApiError {
        String name = r.required("name");
        String time = r.required("time");
        String expected = Store.md5(Store.text(s.client(), "signatureKey") + Store.sha1(Store.md5(name + time)));
        if (!expected.equals(r.text("signature"))) {
            throw new ApiError(403, "签名校验失败");
        }
        String code = s.newCode();
        s.codes.put(name, code);
        Store.log("verification code for " + name + ": " + code);
        JsonObject out = result(true);
        out.addProperty("message", "验证码已发送");
        return out;
    }

    /** Takes the code waiting for name, or refuses when it is not the one sent. */
    private static void useCode(Store s, String name, String code) throws ApiError {
        String sent = s.codes.get(name);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError(400, "验证码错误");
        }
        s.codes.remove(name);
    }

    static boolean passwordMatches(JsonObject user, String md5) {
        String stored = storedPassword(user);
        return stored != null && !md5.isEmpty() && stored.equalsIgnoreCase(md5);
    }

    private static String storedPassword(JsonObject user) {
        String md5 = Store.text(user, "passMd5");
        if (md5 != null) {
            return md5;
        }
        String plain = Store.text(user, "password");
        return plain == null || plain.isEmpty() ? null : Store.md5(plain);
    }

    static void setPassword(JsonObject user, String md5) {
        user.remove("password");
        user.addProperty("passMd5", md5);
    }

    private static void checkClient(Store s, Req r) throws ApiError {
        if (!r.text("client_id").equals(Store.text(s.client(), "clientId"))
                || !r.text("client_secret").equals(Store.text(s.client(), "clientSecret"))) {
            throw new ApiError(400, "客户端认证失败");
        }
    }

    private static JsonElement accessToken(Store s, Req r) throws ApiError {
        checkClient(s, r);
        String grant = r.text("grant_type");
        if ("refresh_token".equals(grant)) {
            String uid = s.refreshTokens.remove(r.text("refresh_token"));
            if (uid == null || s.user(uid) == null) {
                throw new ApiError(401, "登录已失效，请重新登录");
            }
            return issueToken(s, s.user(uid));
        }
        if (!grant.equals(Store.text(s.client(), "grantType"))) {
            throw new ApiError(400, "不支持的授权类型");
        }
        String name = r.text("username");
        String secret = r.text("password");
        int type = r.number("type", -1);
        JsonObject user;
        switch (type) {
            case 0:
            case 1:
                // a code sent to the name stands in for the password (identity check before a change)
                user = s.find("users", type == 0 ? "phone" : "email", name);
                boolean codeSent = secret.equals(s.codes.get(name));
                if (user == null || !(codeSent || passwordMatches(user, secret))) {
                    throw new ApiError(400, "账号或密码错误");
                }
                if (codeSent) {
                    s.codes.remove(name);
                }
                break;
            case 5:
            case 6:
                useCode(s, name, secret);
                user = s.find("users", type == 5 ? "phone" : "email", name);
                if (user == null) {
                    throw new ApiError(400, "账号不存在，请先注册");
                }
                break;
            case 2:
            case 3:
            case 4:
            case 9:
                user = s.find("users", thirdPartyKey(type), name);
                if (name.isEmpty() || user == null) {
                    throw new ApiError(400, "该账号尚未绑定");
                }
                break;
            default:
                throw new ApiError(400, "不支持的登录方式");
        }
        return issueToken(s, user);
    }

    private static String thirdPartyKey(int type) throws ApiError {
        switch (type) {
            case 2:
                return "wechat";
            case 3:
                return "qicq";
            case 4:
                return "weibo";
            case 9:
                return "digitalIdentity";
            default:
                throw new ApiError(400, "不支持的绑定类型");
        }
    }

    private static JsonObject issueToken(Store s, JsonObject user) {
        String access = s.newToken();
        String refresh = s.newToken();
        s.accessTokens.put(access, Store.uid(user));
        s.refreshTokens.put(refresh, Store.uid(user));
        JsonObject out = new JsonObject();
        out.addProperty("access_token", access);
        out.addProperty("refresh_token", refresh);
        out.addProperty("expires_in", s.client().get("tokenSeconds").getAsInt());
        out.addProperty("token_type", "bearer");
        out.addProperty("uid", Store.uid(user));
        boolean bound = Store.text(user, "phone") != null || Store.text(user, "email") != null;
        out.addProperty("needBind", bound ? 0 : 1);
        return out;
    }

    private static JsonElement regist(Store s, Req r) throws ApiError {
        String name = r.required("name");
        String pass = r.required("pass");
        useCode(s, name, r.text("code"));
        if (s.userByName(name) != null) {
            throw new ApiError(400, "该账号已注册");
        }
        JsonObject user = new JsonObject();
        String uid = s.newId();
        user.addProperty("uid", uid);
        user.addProperty(name.contains("@") ? "email" : "phone", name);
        user.addProperty("passMd5", pass);
        JsonObject hero = new JsonObject();
        hero.addProperty("heroID", uid);
        hero.addProperty("pubid", uid);
        hero.addProperty("nickname", "");
        user.add("hero", hero);
        s.list("users").add(user);
        Store.log("registered user " + uid + " (" + name + ")");
        return issueToken(s, user);
    }

    private static JsonElement reset(Store s, Req r) throws ApiError {
        String name = r.text("name");
        String newpass = r.required("newpass");
        JsonObject user;
        if (!r.text("code").isEmpty()) {
            useCode(s, name, r.text("code"));
            user = s.userByName(name);
            if (user == null) {
                throw new ApiError(400, "账号不存在");
            }
        } else {
            user = r.user();
            if (!passwordMatches(user, r.text("oldpass"))) {
                throw new ApiError(400, "原密码错误");
            }
        }
        setPassword(user, newpass);
        JsonObject out = result(true);
        out.addProperty("message", "密码已设置");
        return out;
    }

    static JsonObject identity(JsonObject user) {
        JsonObject out = new JsonObject();
        String phone = Store.text(user, "phone");
        String email = Store.text(user, "email");
        out.addProperty("phone", phone == null ? "" : phone);
        out.addProperty("email", email == null ? "" : email);
        out.addProperty("maskedPhone", phone == null || phone.length() < 7 ? "" : phone.substring(0, 3) + "****" + phone.substring(7));
        out.addProperty("maskedEmail", maskEmail(email));
        out.addProperty("setpass", storedPassword(user) != null);
        out.addProperty("pubid", Store.text(hero(user), "pubid"));
        for (String key : new String[]{"wechat", "qicq", "weibo", "digitalIdentity"}) {
            String value = Store.text(user, key);
            out.addProperty(key, value == null ? "" : value);
        }
        return out;
    }

    private static JsonObject hero(JsonObject user) {
        return Store.hero(user);
    }

    private static String maskEmail(String email) {
        if (email == null || !email.contains("@")) {
            return "";
        }
        int at = email.indexOf('@');
        return email.substring(0, Math.min(2, at)) + "***" + email.substring(at);
    }

    private static JsonElement bind(Store s, Req r) throws ApiError {
        JsonObject user = r.user();
        int type = r.number("type", -1);
        String name = r.text("name");
        if (type == 0 || type == 1) {
            useCode(s, name, r.text("code"));
            JsonObject owner = s.userByName(name);
            if (owner != null && owner != user) {
                throw new ApiError(400, "该账号已被其他用户绑定");
            }
            user.addProperty(type == 0 ? "phone" : "email", name);
            if (storedPassword(user) == null && !r.text("pass").isEmpty()) {
                setPassword(user, r.text("pass"));
            }
            return result(true);
        }
        String key = thirdPartyKey(type);
        if (name.isEmpty()) {
            user.remove(key);
        } else {
            JsonObject owner = s.find("users", key, name);
            if (owner != null && owner != user) {
                throw new ApiError(400, "该账号已被其他用户绑定");
            }
            user.addProperty(key, name);
        }
        return result(true);
    }

    private static JsonElement cancel(Store s, Req r) throws ApiError {
        JsonObject user = r.user();
        boolean hasContact = Store.text(user, "phone") != null || Store.text(user, "email") != null;
        if (hasContact && !passwordMatches(user, r.text("password"))) {
            throw new ApiError(400, "密码错误");
        }
        String uid = Store.uid(user);
        s.list("users").remove(user);
        s.accessTokens.values().removeIf(uid::equals);
        s.refreshTokens.values().removeIf(uid::equals);
        Store.log("cancelled user " + uid);
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("message", "账号已注销");
        return out;
    }

    private static JsonElement scanLogin(Store s, Req r) throws ApiError {
        JsonObject user = r.user();
        String uuid = r.required("uuid");
        // A code shown by a web login page waits once for the app's confirmation.
        JsonObject scan = Store.findIn(s.list("scanLogins"), "uuid", uuid);
        if (scan == null || scan.has("uid")) {
            throw new ApiError(400, "二维码已失效，请刷新后重新扫码");
        }
        scan.addProperty("uid", Store.uid(user));
        scan.addProperty("time", Store.now());
        JsonObject out = new JsonObject();
        out.addProperty("result", "true");
        return out;
    }

    static JsonObject heroProfile(Store s, JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("hero", SocialApi.heroView(s, user, user));
        copy(user, out, "statistics");
        copy(user, out, "account");
        copy(user, out, "accountRoute");
        return out;
    }

    private static void copy(JsonObject from, JsonObject to, String key) {
        if (from.has(key)) {
            to.add(key, from.get(key).deepCopy());
        }
    }

    private static JsonElement heroSet(Store s, Req r) throws ApiError {
        JsonObject user = r.user();
        JsonObject hero = hero(user);
        for (Map.Entry<String, String> field : r.params.entrySet()) {
            hero.add(field.getKey(), typed(hero.get(field.getKey()), field.getValue()));
        }
        return heroProfile(s, user);
    }

    /** The value as a number when the field it replaces held one, otherwise as text. */
    private static JsonElement typed(JsonElement old, String value) {
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
            try {
                return new JsonPrimitive(Long.parseLong(value));
            } catch (NumberFormatException notWhole) {
                try {
                    return new JsonPrimitive(Double.parseDouble(value));
                } catch (NumberFormatException notNumber) {
                    // kept as text below
                }
            }
        }
        return new JsonPrimitive(value);
    }

    private static JsonElement heroAvatar(Store s, Req r) throws ApiError {
        JsonObject user = r.user();
        String url = s.keepFile(r.body, "avatar");
        hero(user).addProperty("headImg", url);
        return heroProfile(s, user);
    }

    private static JsonElement subscribePush(Req r) throws ApiError {
        JsonObject user = r.user();
        JsonArray pushIds = Store.arrayIn(user, "pushIds");
        ContentApi.removeWhere(pushIds, "platform", r.text("platform"));
        JsonObject entry = new JsonObject();
        entry.addProperty("platform", r.text("platform"));
        entry.addProperty("pushid", r.text("pushid"));
        entry.addProperty("status", r.number("status", 0));
        pushIds.add(entry);
        return result(true);
    }

    private static JsonElement adSwitch(Req r, Integer set) throws ApiError {
        JsonObject user = r.user();
        if (set != null) {
            user.addProperty("adSwitch", set);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", user.has("adSwitch") ? user.get("adSwitch").getAsInt() : 1);
        return out;
    }
}
