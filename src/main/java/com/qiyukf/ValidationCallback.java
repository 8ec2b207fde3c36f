/*
 * On a successful login, calls valid() on the result's auth info when both are present; failures
 * and exceptions are ignored.
 */
package com.qiyukf;

import com.qiyukf.nimlib.sdk.RequestCallback;

class ValidationCallback implements RequestCallback<LoginResult> {
    public ValidationCallback() {
    }

    @Override
    public void onSuccess(LoginResult result) {
        if (result != null && result.getAuthInfo() != null) {
            result.getAuthInfo().valid();
        }
    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
