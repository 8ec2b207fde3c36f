package com.lorrevex.marathonappforandroid.ui.widget.mygrade;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * After the finger lifts, checks every few milliseconds whether the scroll view still moves; once
 * it has stopped, the grade view snaps to the nearest grade.
 */
class ScrollHandler extends Handler {
    private final MyGradeHorizontalScrollView scrollView;

    ScrollHandler(MyGradeHorizontalScrollView scrollView) {
        super(Looper.getMainLooper());
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != scrollView.touchMessageWhat) {
            return;
        }
        int scrollX = scrollView.getScrollX();
        if (scrollX == scrollView.scrollOffset) {
            if (scrollView.myGradeHorizontalView != null) {
                scrollView.myGradeHorizontalView.snapToNearestGrade(scrollX);
            }
        } else {
            scrollView.scrollOffset = scrollX;
            sendMessageDelayed(obtainMessage(scrollView.touchMessageWhat, msg.obj), 5);
        }
    }
}
