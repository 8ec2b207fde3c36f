/*
 * Wraps a single int status with a getter and no setter; a status never filled in reads 0.
 */
package com.lorrevex.marathonappforandroid.bean;

public class StatusBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
