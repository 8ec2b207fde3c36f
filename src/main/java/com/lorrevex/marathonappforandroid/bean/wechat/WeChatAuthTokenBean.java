/*
 * Access token and openid of a WeChat authorization reply; Gson maps the snake_case key
 * access_token to accessToken.
 */
package com.lorrevex.marathonappforandroid.bean.wechat;

import com.google.gson.annotations.SerializedName;

public class WeChatAuthTokenBean {
    @SerializedName("access_token")
    private String accessToken;
    private String openid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }
}
