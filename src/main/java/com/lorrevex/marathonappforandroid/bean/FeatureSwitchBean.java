/*
 * Read-only holder of one qr string; there is no setter.
 */
package com.lorrevex.marathonappforandroid.bean;

public class FeatureSwitchBean {
    private String qr;

    public String getQr() {
        return qr;
    }
}
