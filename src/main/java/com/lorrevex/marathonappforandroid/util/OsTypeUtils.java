package com.lorrevex.marathonappforandroid.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells the vendor ROM from its system properties.
 */
public class OsTypeUtils {

    public static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * The value of a system property, or "" when it cannot be read.
     */
    public static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }
}
