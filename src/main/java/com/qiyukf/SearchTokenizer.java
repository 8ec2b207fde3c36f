/*
 * Splits search text into tokens through a shared singleton: runs of ASCII letters and digits form
 * one token, every other non-whitespace character is a token of its own, and whitespace only ends
 * a run.
 */
package com.qiyukf;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索词切分：字母数字连成一段，其他字符各成一段
 */
public final class SearchTokenizer {

    public static final int TYPE_ALNUM = 0;
    public static final int TYPE_OTHER = 1;

    public static class SingletonHolder {
        public static final SearchTokenizer INSTANCE = new SearchTokenizer();
    }

    public int getCharType(char c) {
        // The c < 128 test keeps CJK letters out of runs, since isLetterOrDigit alone accepts
        // them.
        return (c < 128 && Character.isLetterOrDigit(c)) ? TYPE_ALNUM : TYPE_OTHER;
    }

    /**
     * tokenMode 为 false 时整个词为一段
     */
    public List<String> tokenize(String text, boolean tokenMode) {
        List<String> tokens = new ArrayList<>();
        if (!tokenMode) {
            tokens.add(text);
            return tokens;
        }
        StringBuilder alnum = new StringBuilder();
        // Example: "ab 12中文" gives ab, 12, 中, 文.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (getCharType(c) == TYPE_ALNUM) {
                alnum.append(c);
                continue;
            }
            if (alnum.length() > 0) {
                tokens.add(alnum.toString());
                alnum.setLength(0);
            }
            if (!Character.isWhitespace(c)) {
                tokens.add(String.valueOf(c));
            }
        }
        if (alnum.length() > 0) {
            tokens.add(alnum.toString());
        }
        return tokens;
    }
}
