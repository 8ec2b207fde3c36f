// Stand-in for com.github.promeg.pinyinhelper.PinyinDict (TinyPinyin): words whose pinyin the app fixes (polyphonic city names). Callers override words/toPinyin or their short names a/b.
package com.github.promeg.pinyinhelper;

import java.util.Collections;
import java.util.Set;

public interface PinyinDict {
    default Set<String> words() {
        return a();
    }

    default Set<String> a() {
        return Collections.emptySet();
    }

    /** The pinyin of each character of word, upper case. */
    default String[] toPinyin(String word) {
        return b(word);
    }

    default String[] b(String word) {
        return null;
    }
}
