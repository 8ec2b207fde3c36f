/*
 * A single token string exposed by a getter; nothing here sets it.
 */
package com.lorrevex.marathonappforandroid.bean;

public class BOCPayInfoBean {
    private String token;

    public String getToken() {
        return token;
    }
}
