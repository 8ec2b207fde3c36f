/*
 * Read-only wrapper of one int total, which defaults to 0 when absent.
 */
package com.lorrevex.marathonappforandroid.bean;

public class LiveShopNumBean {
    private int total;

    public int getTotal() {
        return total;
    }
}
