/*
 * Reads the app key and the YSFOptions configuration from SdkInstance on every call; nothing is
 * cached here.
 */
package com.qiyukf.nimlib;

import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.api.YSFOptions;

/**
 * SDK 的 appKey 与配置，未配置时为 null
 */
public class SdkParams {
    public static String getAppKey() {
        return SdkInstance.getAppKey();
    }

    public static YSFOptions getSdkInfo() {
        return SdkInstance.getOptions();
    }
}
