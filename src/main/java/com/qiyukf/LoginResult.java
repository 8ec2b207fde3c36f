/*
 * Carries one AuthInfo; its flag starts false and valid() sets it to true, and nothing here sets
 * it back.
 */
package com.qiyukf;

/**
 * 登录结果，带本次登录的鉴权信息
 */
public class LoginResult {
    private final AuthInfo authInfo;

    public LoginResult(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public static class AuthInfo {
        private boolean valid;

        public void valid() {
            valid = true;
        }
    }
}
