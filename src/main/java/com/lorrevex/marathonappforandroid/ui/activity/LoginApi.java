package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.model.Account;
import com.ralmebex.http.RequestCallback;

/**
 * The old login screen's request: phone or e-mail and the encrypted password.
 */
final class LoginApi {

    private LoginApi() {
    }

    static void login(String username, String password, String deviceId, String type, RequestCallback<Account> callback) {
        ApiClient.getAccountApi().login(username, password, deviceId, type, callback);
    }
}
