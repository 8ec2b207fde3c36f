/*
 * A WeChat user's profile as parsed: nickname, headimgurl and an int sex code, all read-only.
 */
package com.lorrevex.marathonappforandroid.bean.wechat;

public class WechatUserInfoBean {
    private String nickname;
    private String headimgurl;
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}
