package com.lorrevex.marathonappforandroid.bean.match;

import java.io.Serializable;

/**
 * One fee of a registration, in fen.
 */
public class MyMatchExpenseBean implements Serializable {
    private int fee;

    public int getFee() {
        return fee;
    }
}
