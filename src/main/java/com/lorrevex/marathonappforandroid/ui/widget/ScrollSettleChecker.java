package com.lorrevex.marathonappforandroid.ui.widget;

/**
 * Runs scrollStopDelay after a scroll was scheduled: when the view has not moved since, it tells
 * the listener where it stopped; otherwise it checks again later.
 */
class ScrollSettleChecker implements Runnable {
    private final ObservableHorizontalScrollView view;

    ScrollSettleChecker(ObservableHorizontalScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int scrollX = view.getScrollX();
        if (scrollX == view.lastScrollX) {
            if (view.scrollStopListener != null) {
                view.scrollStopListener.onScrollStopped(scrollX);
            }
        } else {
            view.scheduleScrollStopCheck();
        }
    }
}
