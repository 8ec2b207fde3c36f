/*
 * Supplies two fallback values through static methods, so callers need no instance.
 */
package com.qiyukf;

/**
 * 会话配置未下发公钥时的默认值：SDK 不内置公钥，版本为 0
 */
public class ConfigDefaults {
    public static String getDefaultPk() {
        return "";
    }

    public static int getDefaultPv() {
        return 0;
    }
}
