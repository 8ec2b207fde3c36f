package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.c.a_2;

/**
 * 校验码
 */

public class CheckCode extends a_2 {
    /**
     * The only value this model declares; it stays null until set.
     */
    public String code;
}
