/*
 * Gson model of a user profile, with keys matching field names one for one. privilege starts as an
 * empty ArrayList, so it stays non-null when the key is absent, but a JSON null sets it to null.
 * sex is a nullable Integer.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WxUserInfo {
    /**
     * openid : OPENID
     * nickname : NICKNAME
     * sex : 1
     * province : PROVINCE
     * city : CITY
     * country : COUNTRY
     * headimgurl : HEADIMGURL
     * privilege : ["PRIVILEGE1","PRIVILEGE2"]
     * unionid : UNIONID
     */
    @SerializedName("openid")
    public String openid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("sex")
    public Integer sex;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("headimgurl")
    public String headimgurl;
    @SerializedName("unionid")
    public String unionid;
    @SerializedName("privilege")
    public List<String> privilege = new ArrayList<>();
}
