/*
 * Holds the parameters of a payment request as parsed from the server: app and partner ids, prepay
 * id, package, nonce, timestamp and sign.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.google.gson.annotations.SerializedName;

public class WechatPayInfoBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String payPackage;
    private String noncestr;
    /**
     * A long, so a numeric timestamp in seconds or milliseconds fits without overflow.
     */
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPayPackage() {
        return payPackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
