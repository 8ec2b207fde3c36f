// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler): no Weibo client or web login here, so a login reports the user's cancel.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {
    private final Activity activity;
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(final WbAuthListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(listener::cancel);
    }

    /**
     * A result that comes back to the activity ends the login as cancelled: nothing here can
     * hand back a token.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (listener != null) {
            WbAuthListener current = listener;
            listener = null;
            current.cancel();
        }
    }
}
