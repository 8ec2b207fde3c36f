/*
 * Strips anchor tags from message text, keeping only the text each tag wraps.
 */
package com.qiyukf.uikit.session.emoji;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 消息文本中的 a 标签处理
 */
public class MoonUtil {
    /**
     * Case-insensitive, spans line breaks and is lazy, so '<A href=x>one</a>, <a>two</a>' becomes
     * 'one, two'; '<abbr>' fails the word boundary.
     */
    private static final Pattern A_TAG = Pattern.compile("<a\\b[^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * a 标签替换为其文字，得到纯文本（纯文本不带颜色，linkColor 不使用）
     */
    public static CharSequence replaceATags(Context context, String text, String linkColor) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return A_TAG.matcher(text).replaceAll("$1");
    }
}
