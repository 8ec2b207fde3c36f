package com.lorrevex.marathonappforandroid.util;

/**
 * The WeChat app id the older sign-up screen's payments are made with (set by that screen).
 */
public final class WeixinConfig {

    public static String appId;

    private WeixinConfig() {
    }
}
