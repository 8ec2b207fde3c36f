/*
 * Pairs a result flag with an AuthTokenBean of access and refresh tokens, both read through
 * getters.
 */
package com.lorrevex.marathonappforandroid.bean;

public class BindAccountResult {
    private boolean result;
    private AuthTokenBean tokens;

    public boolean isResult() {
        return result;
    }

    public AuthTokenBean getTokens() {
        return tokens;
    }
}
