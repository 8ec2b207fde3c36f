/*
 * Fetches one Weibo user's profile over HTTP with OkHttp and blocks the calling thread until it
 * arrives. The result is raw JSON text that User.parse can read. The context argument is not kept.
 */
package com.lorrevex.marathonappforandroid.util.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微博用户信息接口 users/show
 */
public class UsersAPI {
    private static final String API_SERVER = "https://api.weibo.com/2";

    private final String appKey;
    private final Oauth2AccessToken accessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /**
     * 同步获取用户信息，失败时返回null
     */
    public String showSync(long uid) {
        // The app key, the token string and the uid go in as query parameters.
        HttpUrl url = HttpUrl.get(API_SERVER + "/users/show.json").newBuilder()
                .addQueryParameter("source", appKey)
                .addQueryParameter("access_token", accessToken.getToken())
                .addQueryParameter("uid", String.valueOf(uid))
                .build();
        // try-with-resources closes the response and its body even when reading the body fails.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status, a missing body or an I/O failure all give null, so callers cannot
            // tell them apart.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            return null;
        }
    }
}
