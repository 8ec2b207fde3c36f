/*
 * Wraps a single String result with a getter and no setter; a result never filled in reads null.
 */
package com.lorrevex.marathonappforandroid.bean;

public class StringResultResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
