/*
 * A numeric code with a message, both read-only through getters.
 */
package com.lorrevex.marathonappforandroid.bean;

public class CanceledResultBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
