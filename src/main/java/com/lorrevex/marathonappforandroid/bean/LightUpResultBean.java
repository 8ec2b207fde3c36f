/*
 * Read-only wrapper of one int code, which is 0 when never set.
 */
package com.lorrevex.marathonappforandroid.bean;

public class LightUpResultBean {
    private int code;

    public int getCode() {
        return code;
    }
}
