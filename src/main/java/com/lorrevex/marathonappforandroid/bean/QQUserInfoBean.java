package com.lorrevex.marathonappforandroid.bean;

/**
 * The QQ user's profile as the QQ SDK's user-info call answers it (JSON); the app reads the
 * nickname.
 */
public class QQUserInfoBean {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
