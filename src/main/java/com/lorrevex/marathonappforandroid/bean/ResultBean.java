/*
 * Read-only boolean result, which is false both when sent as false and when absent.
 */
package com.lorrevex.marathonappforandroid.bean;

public class ResultBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
