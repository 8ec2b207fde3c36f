// Stand-in for the QQ open SDK (com.tencent.connect.auth): the app id, open id and access token of a QQ session.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeInSecond;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long expires = 0;
        try {
            expires = Long.parseLong(expiresIn);
        } catch (NumberFormatException ignored) {
        }
        this.expireTimeInSecond = expires;
    }

    public boolean isSessionValid() {
        return accessToken != null && expireTimeInSecond > 0;
    }
}
