/*
 * A single token string, exposed by a getter only; nothing here sets it.
 */
package com.lorrevex.marathonappforandroid.bean;

public class ABCPayInfoBean {
    private String token;

    public String getToken() {
        return token;
    }
}
