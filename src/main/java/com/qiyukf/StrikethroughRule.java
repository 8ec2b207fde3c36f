/*
 * Delimiter rule for strikethrough written with double tildes: process wraps the nodes between an
 * opener and a closer in a StrikethroughNode.
 */
package com.qiyukf;

public class StrikethroughRule implements InlineDelimiterRule {

    @Override
    public char getOpenChar() {
        return '~';
    }

    @Override
    public char getCloseChar() {
        return '~';
    }

    @Override
    public int getDelimiterLength() {
        return 2;
    }

    @Override
    public int process(DelimiterGroup startDelimiter, DelimiterGroup endDelimiter) {
        // A single tilde on either side does not count, and 0 is returned.
        if (startDelimiter.delimiters.size() < 2 || endDelimiter.delimiters.size() < 2) {
            return 0;
        }

        RangeHolder startXR = startDelimiter.getOpener();

        RangeHolder xr = new StrikethroughNode();
        ByteRangeList ranges = new ByteRangeList();
        // Source spans are collected in text order: two opener characters, the wrapped children,
        // then two closer characters.
        ranges.addAll(startDelimiter.getOpenerSpans(2));

        // Move the nodes between the delimiters into the new node.
        for (RangeHolder xr3 : NodeUtils.between(startXR, endDelimiter.getCloser())) {
            xr.appendChild(xr3);
            ranges.addAll(xr3.getSourceSpans());
        }
        ranges.addAll(endDelimiter.getCloserSpans(2));
        xr.setSourceSpans(ranges.toList());

        // The new node sits right after the opener and holds what lay between the delimiters.
        startXR.insertAfter(xr);

        return 2;
    }
}
