package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * A QQ, WeChat or Weibo user bound to a phone or e-mail: that account is logged in and the
 * screen after login opens; a wrong code shows the server's message.
 */
class ThirdPartyBindCallback extends AccountLoginCallback {

    ThirdPartyBindCallback(Context context, BindPhoneEmailActivity activity) {
        super(context, activity);
    }
}
