/*
 * Draws a span of text inside a filled rounded rectangle with its own text color. getSize measures
 * the text at a fixed size, stores the pill width and reports that width plus a trailing gap. draw
 * reuses that stored width, so it depends on getSize having run first for the same text.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.lorrevex.marathonappforandroid.util.DensityUtils;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int mColor;

    private int mTxColor;

    private int mRadius;

    /**
     * Pill width from the last getSize call: text width plus a margin on each side.
     */
    private int mSize;

    private int mTextSize;

    private int mMarginSize;

    public RoundBackgroundColorSpan(int color, int txColor) {
        super();
        mColor = color;
        mTxColor = txColor;
        mRadius = DensityUtils.dip2px(15);
        mTextSize = DensityUtils.dip2px(14);
        mMarginSize = DensityUtils.dip2px(10);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        paint.setTextSize(mTextSize);

        paint.setColor(mColor);

        paint.setAntiAlias(true);

        // The pill reaches 7 pixels above the ascent and 7 below the descent, so it is a little
        // taller than the text.
        RectF oval = new RectF(x, (y + paint.ascent() - 7), x + mSize, (y + paint.descent() + 7));

        canvas.drawRoundRect(oval, mRadius, mRadius, paint);

        paint.setColor(mTxColor);

        canvas.drawText(text, start, end, x + mMarginSize, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {

        paint.setTextSize(mTextSize);
        // For text measuring 40 px with a 10 px margin, mSize is 60 and the span takes 70, leaving
        // a 10 px gap after the pill.
        mSize = Math.round(paint.measureText(text, start, end) + mMarginSize * 2);
        return mSize + mMarginSize;
    }

}
