/*
 * Carries a single sign string, readable through its getter only.
 */
package com.lorrevex.marathonappforandroid.bean;

public class AliPayInfoBean {
    private String sign;

    public String getSign() {
        return sign;
    }
}
