// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.auth.WbAuthListener): the listener of a Weibo login.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
