/*
 * Parses Weibo user JSON into its screen name, name and gender. Empty input, or text that is not a
 * JSON object, gives null.
 */
package com.lorrevex.marathonappforandroid.util.weibo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博用户信息
 */
public class User {
    private String screen_name;
    private String name;
    private String gender;

    public static User parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            User user = new User();
            // Missing or null fields become empty strings, so a parsed user's getters never return
            // null.
            user.screen_name = jsonObject.optString("screen_name", "");
            user.name = jsonObject.optString("name", "");
            user.gender = jsonObject.optString("gender", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }
}
