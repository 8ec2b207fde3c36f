package com.lorrevex.marathonappforandroid.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Token pair from v1/oauth2/access_token; needBind is 1 when a phone must be bound first.
 */
public class AuthTokenBean implements Serializable {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    private int needBind;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getNeedBind() {
        return needBind;
    }
}
