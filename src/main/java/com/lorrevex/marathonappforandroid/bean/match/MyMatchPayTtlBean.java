/*
 * Serializable payment countdown: an on/off flag, STATUS_OPEN or STATUS_CLOSE, plus a time-to-live
 * in seconds that is counted from the moment the bean was created. getPayTTL subtracts the elapsed
 * time on each call.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import java.io.Serializable;

public class MyMatchPayTtlBean implements Serializable {

    public static final int STATUS_OPEN = 1;
    public static final int STATUS_CLOSE = 2;

    public static final long serialVersionUID = 1388000001L;
    /**
     * 支付开关
     * 1表示开启检测
     * 2表示关闭检测
     */
    private int openPayTTL;


    /**
     * 服务端传过来的相对时间，以秒为单位
     */
    private int payTTL;
    /**
     * Taken when the object is constructed, not when setPayTTL runs, so the countdown starts at
     * construction.
     */
    private long dataCreatedTimeMillis = System.currentTimeMillis();

    public int getOpenPayTTL() {
        return openPayTTL;
    }

    public int getPayTTL() {
        // Remaining seconds equal payTTL minus the whole seconds since creation; for example,
        // payTTL 900 and 125,400 ms elapsed give 125 s, so the result is 775. Integer division
        // drops partial seconds, and the value turns negative after expiry.
        return payTTL - (int) ((System.currentTimeMillis() - dataCreatedTimeMillis) / 1000);
    }

    public void setOpenPayTTL(int openPayTTL) {
        this.openPayTTL = openPayTTL;
    }

    public void setPayTTL(int payTTL) {
        this.payTTL = payTTL;
    }
}
