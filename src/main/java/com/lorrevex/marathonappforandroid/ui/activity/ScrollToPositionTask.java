package com.lorrevex.marathonappforandroid.ui.activity;

/**
 * Scrolls the grade scale so the position is at its left edge.
 */
class ScrollToPositionTask implements Runnable {

    private final MyGradeActivity activity;
    private final int position;

    ScrollToPositionTask(MyGradeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (activity.horizontalScrollView != null) {
            activity.horizontalScrollView.smoothScrollTo(position, 0);
        }
    }
}
