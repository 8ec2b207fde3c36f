/*
 * Carries one boolean result; its getter is named getResult rather than isResult.
 */
package com.lorrevex.marathonappforandroid.bean.push;

public class PushResultBean {
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
