// Stand-in for the QQ open SDK (com.tencent.connect.UserInfo): the QQ profile request, which has no QQ service to ask.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Without a valid session this fails as the SDK does; with one there is still no QQ server
     * here, so the request fails as a network error.
     */
    public void getUserInfo(final IUiListener listener) {
        final UiError error = token == null || !token.isSessionValid()
                ? new UiError(-1, "not logged in", null)
                : new UiError(-2, "network unavailable", null);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }
}
