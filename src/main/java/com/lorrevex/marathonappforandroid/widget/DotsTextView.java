/*
 * Animates a run of one to three dots. start() posts tick, which shows the next count and re-posts
 * itself every 400 ms while running is set. stop() also resets the count and clears the text.
 * Detaching only halts the posting and leaves the last dots shown.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 逐个出现的省略点（搜索 GPS 时）："."、".."、"..." 循环
 */
public class DotsTextView extends AppCompatTextView {
    private static final long PERIOD = 400;
    private int dots;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Cycles 0, 1, 2, 3, 1 and so on, so after stop() resets dots to 0 the next run begins
            // with one dot.
            dots = dots % 3 + 1;
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < dots; i++) {
                text.append('.');
            }
            setText(text);
            if (running) {
                postDelayed(this, PERIOD);
            }
        }
    };

    public DotsTextView(Context context) {
        super(context);
    }

    public DotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Returning early keeps a second start() from posting a second tick, which would double
        // the rate.
        if (running) {
            return;
        }
        running = true;
        post(tick);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
        dots = 0;
        setText("");
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
