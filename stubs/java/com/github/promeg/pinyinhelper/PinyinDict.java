// Stand-in for com.github.promeg.pinyinhelper.PinyinDict (TinyPinyin): words whose pinyin the app fixes (polyphonic city names). Callers override words and toPinyin.
package com.github.promeg.pinyinhelper;

import java.util.Collections;
import java.util.Set;

public interface PinyinDict {
    default Set<String> words() {
        return Collections.emptySet();
    }

    /** The pinyin of each character of word, upper case. */
    default String[] toPinyin(String word) {
        return null;
    }
}
