package com.lorrevex.marathonappforandroid.bean;

/**
 * The QQ sign-in SDK's answer (JSON): the user's openid and access token, and the token's life in
 * seconds.
 */
public class QQLoginBean {
    private String openid;
    private String access_token;
    private String expires_in;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }
}
