/*
 * Holds a url plus a name and value pair; only value has a setter, so it is the one field a caller
 * can change.
 */
package com.lorrevex.marathonappforandroid.bean;

public class CMBPayInfoBean {
    private String url;
    private String name;
    private String value;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
