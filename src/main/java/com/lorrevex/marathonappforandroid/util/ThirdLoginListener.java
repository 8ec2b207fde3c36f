package com.lorrevex.marathonappforandroid.util;

import com.lorrevex.marathonappforandroid.model.UserInfoObject;

/**
 * Told the user of a QQ, WeChat or Weibo login once the platform answered.
 */
public interface ThirdLoginListener {
    void onUserInfoReceived(UserInfoObject obj);
}
