package com.lorrevex.marathonappforandroid.widget.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * A dot of the given radius and colour under the day number, marking a training day.
 */
class TrainingDotSpan implements LineBackgroundSpan {
    private final float radius;
    private final int color;

    TrainingDotSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        int oldColor = p.getColor();
        p.setColor(color);
        c.drawCircle((left + right) / 2f, bottom + radius * 2, radius, p);
        p.setColor(oldColor);
    }
}
