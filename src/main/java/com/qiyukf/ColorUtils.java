/*
 * Normalizes color text in one static method; null and empty input come back unchanged, and other
 * input is trimmed first.
 */
package com.qiyukf;

import android.text.TextUtils;

/**
 * 颜色字符串处理：补全 #，把 #RGB 展开为 #RRGGBB
 */
public class ColorUtils {
    public static String normalizeColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return color;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        // Only four-character values expand: "abc" becomes "#abc", then "#aabbcc".
        if (value.length() == 4) {
            StringBuilder expanded = new StringBuilder("#");
            for (int i = 1; i < 4; i++) {
                expanded.append(value.charAt(i)).append(value.charAt(i));
            }
            value = expanded.toString();
        }
        return value;
    }
}
