/*
 * Carries an int result code and a Throwable, which stay 0 and null until set; nothing here ties
 * one to the other.
 */
package com.nortarix.runservice.bean;

public class AuthResultBean {
    private int resultCode;
    private Throwable throwable;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(final int resultCode) {
        this.resultCode = resultCode;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(final Throwable throwable) {
        this.throwable = throwable;
    }
}
