/*
 * Wraps a single boolean result with a getter and no setter; a result never filled in reads false.
 */
package com.lorrevex.marathonappforandroid.bean.notice;

public class BooleanResultBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
