/*
 * Finds every case-insensitive occurrence of each pattern token in a text and returns them as
 * sorted, non-overlapping, inclusive index ranges. findMatchRanges lowercases both strings. It
 * asks SearchTokenizer to split the pattern and classify characters, and records one IndexRange
 * per occurrence. The ranges are then merged in two passes: an unordered overlap merge, then a
 * sort by IndexRange.StartComparator and a sweep that also joins ranges that merely touch. The
 * class keeps no state between calls, and the holder exposes one shared instance.
 */
package com.qiyukf;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

public final class MatchRangeFinder {

    public static class SingletonHolder {
        public static final MatchRangeFinder INSTANCE = new MatchRangeFinder();
    }

    /**
     * 查找 pattern 在 text 中的匹配区间（忽略大小写），重叠或相邻的区间会被合并
     * @param text 如：Android手机
     * @param pattern 如：android手机
     * @param tokenMode 是否分词匹配模式
     * @return 按起始位置排序的闭区间列表
     */
    public ArrayList<IndexRange> findMatchRanges(String text, String pattern, boolean enc, boolean tokenMode) {
        final ArrayList<IndexRange> matchedRanges = new ArrayList<>();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(pattern)) {
            return matchedRanges;
        }

        text = text.toLowerCase(Locale.CHINA);
        pattern = pattern.toLowerCase(Locale.CHINA);
        for (final String matchToken : SearchTokenizer.SingletonHolder.INSTANCE.tokenize(pattern, tokenMode)) {
            final int matchTokenType = SearchTokenizer.SingletonHolder.INSTANCE.getCharType(matchToken.charAt(0));
            int searchOffset = -1;
            // Each search starts one past the previous hit, so overlapping occurrences are found
            // too, e.g. token "aa" in "aaa" yields offsets 0 and 1.
            while ((searchOffset = text.indexOf(matchToken, searchOffset + 1)) != -1) {
                // 开启时，跳过紧接在同类字符之后的匹配
                if (!enc || matchTokenType != 0
                        || searchOffset <= 0
                        || matchTokenType != SearchTokenizer.SingletonHolder.INSTANCE.getCharType(text.charAt(searchOffset - 1))) {
                    // The end index is inclusive: a 3-character token at offset 4 gives [4,6].
                    matchedRanges.add(new IndexRange(searchOffset, searchOffset + matchToken.length() - 1));
                }
            }
        }

        final ArrayList<IndexRange> consolidatedRanges = new ArrayList<IndexRange>(matchedRanges.size());
        for (final IndexRange matchedRange : matchedRanges) {
            boolean merged = false;
            // First pass: each match widens the first collected range it shares an index with,
            // otherwise it becomes a new range; the result is unordered and may still hold
            // touching ranges.
            for (final IndexRange consolidatedRange : consolidatedRanges) {
                final IndexRange left = matchedRange.start <= consolidatedRange.start ? matchedRange : consolidatedRange;
                final IndexRange right = left == matchedRange ? consolidatedRange : matchedRange;
                if (left.end >= right.start) {
                    consolidatedRange.start = Math.min(left.start, right.start);
                    consolidatedRange.end = Math.max(matchedRange.end, consolidatedRange.end);
                    merged = true;
                    break;
                }
            }
            if (!merged) {
                consolidatedRanges.add(matchedRange);
            }
        }

        Collections.sort(consolidatedRanges, new IndexRange.StartComparator());

        final ArrayList<IndexRange> MatchRanges = new ArrayList<IndexRange>(consolidatedRanges.size());
        if (consolidatedRanges.size() <= 1) {
            MatchRanges.addAll(consolidatedRanges);
        } else {
            // The first sorted range is reused as a mutable accumulator while copies are emitted;
            // for [0,1],[2,2],[3,5] it grows to [0,2], then [0,5].
            final IndexRange merged = consolidatedRanges.get(0);
            for (int i =1; i < consolidatedRanges.size(); i++) {
                IndexRange next = consolidatedRanges.get(i);
                // Touching or overlapping ranges join here, e.g. [0,1] and [2,4] become [0,4].
                if (merged.end + 1 >= next.start) {
                    merged.end = Math.max(merged.end, next.end);
                } else {
                    MatchRanges.add(new IndexRange(merged.start, merged.end));
                    merged.start = next.start;
                    merged.end = next.end;
                }

                // The loop only flushes a range when a gap follows it, so the final accumulated
                // range is added here at the last index.
                if (i == consolidatedRanges.size() - 1) {
                    MatchRanges.add(new IndexRange(merged.start, merged.end));
                }
            }
        }

        return MatchRanges;
    }

    public static class IndexRange {

        public int start;
        public int end;

        public IndexRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public String toString() {
            return "[" + start + "," + end + "]";
        }

        public static class StartComparator implements Comparator {

            @Override
            public int compare(Object o1, Object o2) {
                // Indices are never negative, so this subtraction cannot overflow.
                return ((IndexRange) o1).start - ((IndexRange) o2).start;
            }
        }
    }
}
