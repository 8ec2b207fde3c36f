/*
 * Holds read-only account binding data. It is Serializable, so a whole instance can be put into an
 * Intent extra or a Bundle and read back on another screen. There are no setters, so the values
 * come only from parsing or deserialization.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;

/**
 * Bind info from v1/identity/get.
 */
public class UserInfoBean implements Serializable {
    private String pubid;
    /**
     * The raw and masked forms of the phone sit side by side in separate fields, as do those of
     * the email. Nothing here derives the masked value from the raw one, so the two can disagree.
     */
    private String phone;
    private String maskedPhone;
    private String email;
    private String maskedEmail;
    /**
     * setpass is false when the reply leaves it out.
     */
    private boolean setpass;
    private String wechat;
    private String weibo;
    private String qicq;
    private String digitalIdentity;

    public String getPubid() {
        return pubid;
    }

    public String getPhone() {
        return phone;
    }

    public String getMaskedPhone() {
        return maskedPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getMaskedEmail() {
        return maskedEmail;
    }

    public boolean isSetpass() {
        return setpass;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getQicq() {
        return qicq;
    }

    public String getDigitalIdentity() {
        return digitalIdentity;
    }
}
