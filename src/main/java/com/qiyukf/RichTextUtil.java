/*
 * Null or empty text gives ""; CRLF is replaced before LF so no stray CR is left.
 */
package com.qiyukf;

import android.text.TextUtils;

/**
 * 文本转 HTML：换行转为 br
 */
public class RichTextUtil {
    public static String toHtml(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replace("\r\n", "<br>").replace("\n", "<br>");
    }
}
