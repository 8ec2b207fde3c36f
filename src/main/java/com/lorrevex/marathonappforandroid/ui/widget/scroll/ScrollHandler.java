package com.lorrevex.marathonappforandroid.ui.widget.scroll;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The scrolling view's timer: a scheduled step starts the queue's next move; a check tells the
 * end of a scroll once the scroller stopped, or redraws to keep it moving.
 */
class ScrollHandler extends Handler {
    private final WeakReference<ScrollableView> viewRef;

    ScrollHandler(ScrollableView view) {
        super(Looper.getMainLooper());
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        ScrollableView view = viewRef.get();
        if (view == null) {
            return;
        }
        if (msg.what == ScrollableView.WHAT_SCHEDULE) {
            view.processNextAction();
        } else if (msg.what == ScrollableView.WHAT_CHECK_SCROLL) {
            if (view.scroller.isFinished()) {
                view.notifyScrollFinished();
            } else {
                view.invalidate();
            }
        }
    }
}
