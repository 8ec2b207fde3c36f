// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.WbSdk): remembers the app's AuthInfo; there is no Weibo client here.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
