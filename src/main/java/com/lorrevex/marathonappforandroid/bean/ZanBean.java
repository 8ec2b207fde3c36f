/*
 * Read-only result string, which is null when the reply leaves it out.
 */
package com.lorrevex.marathonappforandroid.bean;

public class ZanBean {
    private String result;

    public String getResult() {
        return result;
    }
}
