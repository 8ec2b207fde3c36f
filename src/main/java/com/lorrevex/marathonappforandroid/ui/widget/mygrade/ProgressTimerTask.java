package com.lorrevex.marathonappforandroid.ui.widget.mygrade;

import java.util.TimerTask;

/**
 * One 20 ms step of the grade scale's progress animation: the progress moves by animStep until it
 * reaches the indicator, then the timer stops.
 */
class ProgressTimerTask extends TimerTask {

    private final MyGradeHorizontalView view;

    ProgressTimerTask(MyGradeHorizontalView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.animStep <= 0 || view.progressX + view.animStep >= view.indicatorX) {
            view.progressX = view.indicatorX;
            view.timer.cancel();
        } else {
            view.progressX += view.animStep;
        }
        view.postInvalidate();
    }
}
