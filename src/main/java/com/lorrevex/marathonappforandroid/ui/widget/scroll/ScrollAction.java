package com.lorrevex.marathonappforandroid.ui.widget.scroll;

/**
 * One move of a queue of scrolls: to a position (absolute) or by a distance, over a duration.
 */
public class ScrollAction {
    private final boolean absolute;
    private final int x;
    private final int y;
    private final int duration;

    public ScrollAction(boolean absolute, int x, int y, int duration) {
        this.absolute = absolute;
        this.x = x;
        this.y = y;
        this.duration = duration;
    }

    public boolean isAbsolute() {
        return absolute;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /** The distance of a relative move (its x). */
    public int getDx() {
        return x;
    }

    public int getDy() {
        return y;
    }

    public int getDuration() {
        return duration;
    }
}
