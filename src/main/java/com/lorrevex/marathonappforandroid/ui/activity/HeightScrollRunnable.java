package com.lorrevex.marathonappforandroid.ui.activity;

import android.widget.HorizontalScrollView;

/**
 * Puts the height ruler at its starting place once it is laid out.
 */
class HeightScrollRunnable implements Runnable {

    final ChoiceHWActivity activity;
    private final int scrollX;

    HeightScrollRunnable(ChoiceHWActivity activity, int scrollX) {
        this.activity = activity;
        this.scrollX = scrollX;
    }

    HorizontalScrollView ruler() {
        return activity.height_scrollview;
    }

    @Override
    public void run() {
        ruler().scrollTo(scrollX, 0);
    }
}
