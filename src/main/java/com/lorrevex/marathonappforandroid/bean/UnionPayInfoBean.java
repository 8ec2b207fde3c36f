/*
 * Read-only holder of one tn string, with no setter.
 */
package com.lorrevex.marathonappforandroid.bean;

public class UnionPayInfoBean {
    private String tn;

    public String getTn() {
        return tn;
    }
}
