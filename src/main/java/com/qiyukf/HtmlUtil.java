/*
 * Turns HTML into plain text through Html.fromHtml, drops the spans with toString and trims; null
 * or empty input comes back unchanged.
 */
package com.qiyukf;

import android.text.Html;
import android.text.TextUtils;

/**
 * 去掉 HTML 标签，只留文本
 */
public class HtmlUtil {
    public static String stripHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
