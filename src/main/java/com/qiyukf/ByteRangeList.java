/*
 * Gathers byte ranges from holders into one list, appending each batch and joining its first range
 * onto the last one when both touch and share a type.
 */
package com.qiyukf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ByteRangeList {

    private List<ByteRange> ranges;

    public List<ByteRange> getRanges() {
        // The list is created lazily, so before any non-empty add this returns an empty list
        // rather than null.
        return ranges == null ? Collections.<ByteRange> emptyList() : ranges;
    }

    public void addEntries(Iterable<? extends RangeHolder> entries) {
        for (RangeHolder entry : entries) {
            addRanges(entry.getRanges());
        }
    }

    public void addRanges(List<ByteRange> newRanges) {
        if (newRanges.isEmpty()) {
            return;
        }

        if (ranges == null) {
            ranges = new ArrayList<>();
        }

        if (ranges.isEmpty()) {
            ranges.addAll(newRanges);
        } else {
            int index = ranges.size() - 1;
            ByteRange currentLast = ranges.get(index);

            ByteRange newFirst = newRanges.get(0);

            // adjacent ranges of the same type are merged into one
            if (currentLast.getType() == newFirst.getType() &&
                    currentLast.getOffset() + currentLast.getLength() == newFirst.getOffset()) {
                // E.g. a last range at offset 10, length 5 and a new first range of the same type
                // at offset 15, length 3 become one range at offset 10, length 8.
                int merged = currentLast.getLength() + newFirst.getLength();
                ranges.set(index, ByteRange.create(currentLast.getType(), currentLast.getOffset(), merged));
                // Only that first new range is merged; the rest are appended as given, even if
                // they touch each other.
                ranges.addAll(newRanges.subList(1, newRanges.size()));
            } else {
                ranges.addAll(newRanges);
            }
        }
    }
}
