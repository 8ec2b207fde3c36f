// Stand-in for com.github.promeg.pinyinhelper.Pinyin (TinyPinyin): Chinese characters to upper-case pinyin without tones, through Android's ICU Han-Latin transliteration, with the app's dictionaries taking precedence (add/a, toPinyin/g and f).
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Pinyin {
    private static final List<PinyinDict> DICTS = new ArrayList<>();
    private static Transliterator transliterator;

    private Pinyin() {
    }

    public static synchronized void add(PinyinDict dict) {
        if (dict != null) {
            DICTS.add(dict);
        }
    }

    public static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5' || c == '\u3007';
    }

    /** The pinyin of c, or c itself when it is not Chinese. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        // Looks in the added dictionaries even for a single character, unlike TinyPinyin, whose
        // toPinyin(char) reads only its built-in table; ICU Han-Latin transliteration takes that
        // table's place.
        String fromDict = dictPinyin(String.valueOf(c), 0);
        return fromDict != null ? fromDict : transliterate(c);
    }

    /**
     * The pinyin of each character joined by separator; dictionary words are read as the
     * dictionary says, other characters one by one.
     */
    public static String toPinyin(String str, String separator) {
        // A null str throws here, while TinyPinyin returns null or empty input unchanged.
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            int wordLength = 0;
            String[] wordPinyin = null;
            for (PinyinDict dict : dicts()) {
                for (String word : dict.words()) {
                    if (word.length() > wordLength && str.startsWith(word, i)) {
                        String[] pinyin = dict.toPinyin(word);
                        if (pinyin != null && pinyin.length == word.length()) {
                            wordLength = word.length();
                            wordPinyin = pinyin;
                        }
                    }
                }
            }
            if (wordPinyin != null) {
                for (String syllable : wordPinyin) {
                    append(result, syllable, separator);
                }
                i += wordLength;
            } else {
                append(result, toPinyin(str.charAt(i)), separator);
                i++;
            }
        }
        return result.toString();
    }

    private static void append(StringBuilder result, String syllable, String separator) {
        if (result.length() > 0) {
            result.append(separator);
        }
        result.append(syllable);
    }

    private static synchronized List<PinyinDict> dicts() {
        return new ArrayList<>(DICTS);
    }

    private static String dictPinyin(String word, int index) {
        for (PinyinDict dict : dicts()) {
            if (dict.words().contains(word)) {
                String[] pinyin = dict.toPinyin(word);
                if (pinyin != null && pinyin.length > index) {
                    return pinyin[index];
                }
            }
        }
        return null;
    }

    private static synchronized String transliterate(char c) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(String.valueOf(c)).trim().toUpperCase(Locale.ROOT);
    }
}
