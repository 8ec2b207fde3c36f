package com.lorrevex.marathonappforandroid.ui.widget.scroll;

import android.os.SystemClock;
import android.view.animation.Interpolator;

/**
 * A position moving from a start by a distance over a duration, read by the clock: getCurrX and
 * getCurrY tell where it is now. Without an interpolator it moves evenly.
 */
public class Scroller {
    private final Interpolator interpolator;
    private int startX, startY, dx, dy, duration;
    private long startTime;
    private boolean finished = true;

    public Scroller() {
        this(null);
    }

    public Scroller(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.startX = startX;
        this.startY = startY;
        this.dx = dx;
        this.dy = dy;
        this.duration = duration;
        startTime = SystemClock.uptimeMillis();
        finished = duration <= 0;
    }

    /** Moves by dx, dy from where it is now. */
    public void startScrollBy(int dx, int dy, int duration) {
        startScroll(getCurrX(), getCurrY(), dx, dy, duration);
    }

    /** Stops at the end of the current move. */
    public void abortAnimation() {
        startX += dx;
        startY += dy;
        dx = 0;
        dy = 0;
        finished = true;
    }

    public boolean isFinished() {
        return finished || SystemClock.uptimeMillis() - startTime >= duration;
    }

    public int getCurrX() {
        return startX + Math.round(dx * progress());
    }

    public int getCurrY() {
        return startY + Math.round(dy * progress());
    }

    private float progress() {
        if (isFinished()) {
            return 1f;
        }
        float t = (SystemClock.uptimeMillis() - startTime) / (float) duration;
        return interpolator == null ? t : interpolator.getInterpolation(t);
    }
}
